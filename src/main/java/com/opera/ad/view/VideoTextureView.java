package com.opera.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Texture view that measures itself to keep the video aspect ratio within the given limits.
 */
public class VideoTextureView extends TextureView {
    /**
     * Video size in pixels; while either is 0 the view takes the default measured size.
     */
    public int videoWidth;
    public int videoHeight;

    public VideoTextureView(Context context) {
        this(context, null);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int i = widthMeasureSpec;
        int j = heightMeasureSpec;
        float videoRotationDegree = getRotation();
        // At 90 or 270 degrees the width and height limits are swapped, so the rotated video fits
        // the parent.
        if (videoRotationDegree == 90 || videoRotationDegree == 270) {
            int l = i;
            i = j;
            j = l;
        }
        int width = getDefaultSize(videoWidth, i);
        int height = getDefaultSize(videoHeight, j);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(i);
            int widthSpecSize = MeasureSpec.getSize(i);
            int heightSpecMode = MeasureSpec.getMode(j);
            int heightSpecSize = MeasureSpec.getSize(j);

            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;
                height = heightSpecSize;
                // With both sizes exact, the side that is too large relative to the video is
                // shrunk; a 1600x900 video in 1000x1000 becomes 1000x562.
                if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;
                // Height follows the width and is capped by an AT_MOST height; 1600x900 at width
                // 800 gives height 450.
                height = widthSpecSize * videoHeight / videoWidth;
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                    width = heightSpecSize * videoWidth / videoHeight;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                height = heightSpecSize;
                width = heightSpecSize * videoWidth / videoHeight;
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = widthSpecSize * videoHeight / videoWidth;
                }
            } else {
                // With no exact side the video's own size is used, scaled down to fit each AT_MOST
                // limit in turn.
                width = videoWidth;
                height = videoHeight;
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                    width = heightSpecSize * videoWidth / videoHeight;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = widthSpecSize * videoHeight / videoWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void setRotation(float rotation) {
        // Only a real change triggers a new layout, since the swap in onMeasure depends on the
        // rotation.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }
}
