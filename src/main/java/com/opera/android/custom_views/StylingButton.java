package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button.
 */
public class StylingButton extends Button {
    public StylingButton(Context context) {
        super(context);
    }

    public StylingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StylingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
