/*
 * FrameLayout subclass that forwards the standard constructors and adds one hook for theme
 * changes.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that lays its children out in the view's layout direction.
 */
public class LayoutDirectionFrameLayout extends FrameLayout {
    public LayoutDirectionFrameLayout(Context context) {
        super(context);
    }

    public LayoutDirectionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutDirectionFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Takes up the new theme: the drawable state is worked out again and the view redrawn.
     */
    public void onThemeChanged() {
        // Refreshes the drawable state so state-based drawables pick up new values before the
        // redraw.
        refreshDrawableState();
        invalidate();
    }
}
