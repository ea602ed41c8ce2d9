/*
 * Image view that clears itself, requests a bitmap from PictureLoader and shows it when the
 * callback delivers it. The url field records the latest request, so results for earlier addresses
 * are ignored. An ad item is shown by its small image URL through the same path.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.AdItem;
import unnamed.LoadCallback;
import unnamed.PictureLoader;

/**
 * An image view whose image arrives later, set by whoever loaded it or fetched from its address.
 */
public class AsyncImageView extends ImageView {
    /** The address being shown; an image that arrives for an older one is dropped. */
    private String url;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows an ad's small image; null clears the view. */
    public void setAdItem(AdItem item) {
        if (item == null) {
            this.url = null;
            setImageDrawable(null);
        } else {
            // Width and height are read as they are now, which is 0 before the first layout.
            setImageUrl(item.smallImageUrl, getWidth(), getHeight(), 0);
        }
    }

    /**
     * Fetches the image at the address and shows it once it arrives. The size and flags are hints
     * that this view does without: it scales whatever arrives.
     */
    public void setImageUrl(final String imageUrl, int width, int height, int flags) {
        // The address is recorded before the request, so a callback for an earlier request fails
        // the equality check below.
        this.url = imageUrl;
        // The old image is cleared at once, so nothing stale shows while loading or after an
        // error.
        setImageDrawable(null);
        PictureLoader.requestPicture(imageUrl, new LoadCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(Bitmap icon) {
                // For example, a request for A followed by one for B makes url B, so A's bitmap is
                // dropped when it arrives.
                if (imageUrl.equals(url)) {
                    setImageBitmap(icon);
                }
            }
        });
    }
}
