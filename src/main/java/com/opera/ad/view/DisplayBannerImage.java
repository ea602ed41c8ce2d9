package com.opera.ad.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view for display banners with no behaviour beyond its base class.
 */
public class DisplayBannerImage extends AppCompatImageView {

    public DisplayBannerImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayBannerImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
