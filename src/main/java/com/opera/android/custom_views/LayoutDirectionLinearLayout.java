/*
 * LinearLayout subclass whose three constructors forward unchanged to the parent; it adds no
 * behaviour of its own.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that lays its children out in the view's layout direction.
 */
public class LayoutDirectionLinearLayout extends LinearLayout {
    public LayoutDirectionLinearLayout(Context context) {
        super(context);
    }

    public LayoutDirectionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutDirectionLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
