package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's image button: a styling image view in the button style, which can be shown
 * highlighted (activated).
 */
public class StylingImageButton extends StylingImageView {
    public StylingImageButton(Context context) {
        this(context, null);
    }

    public StylingImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public StylingImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setHighlighted(boolean highlighted) {
        setActivated(highlighted);
    }
}
