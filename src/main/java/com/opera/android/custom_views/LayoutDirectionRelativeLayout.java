/*
 * RelativeLayout subclass whose three constructors forward unchanged to the parent; it adds no
 * behaviour of its own.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that lays its children out in the view's layout direction.
 */
public class LayoutDirectionRelativeLayout extends RelativeLayout {
    public LayoutDirectionRelativeLayout(Context context) {
        super(context);
    }

    public LayoutDirectionRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutDirectionRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
