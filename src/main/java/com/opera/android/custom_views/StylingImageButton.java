package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The app's image button, which can be shown highlighted (activated).
 */
public class StylingImageButton extends ImageButton {
    public StylingImageButton(Context context) {
        super(context);
    }

    public StylingImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StylingImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setHighlighted(boolean highlighted) {
        setActivated(highlighted);
    }
}
