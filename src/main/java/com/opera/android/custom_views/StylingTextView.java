package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The app's text view, with helpers for its side drawables.
 */
public class StylingTextView extends TextView {
    public StylingTextView(Context context) {
        super(context);
    }

    public StylingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StylingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the vertical gravity of the text, keeping the horizontal one. */
    public final void setVerticalGravity(int verticalGravity) {
        setGravity((getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) | (verticalGravity & Gravity.VERTICAL_GRAVITY_MASK));
    }

    /**
     * Sets the drawables before and after the text; relative places them at the start and end of
     * the layout direction, else at left and right.
     */
    public final void setDrawables(Drawable before, Drawable after, boolean relative) {
        if (relative) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(before, null, after, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(before, null, after, null);
        }
    }

    /** Redraws the view in the current theme; subclasses recolour what they draw themselves. */
    public void onThemeChanged() {
        refreshDrawableState();
        invalidate();
    }

    /** Restyles the view in the current theme; subclasses reload their theme colours. */
    public void refreshStyle() {
        invalidate();
    }

    /** Sets the text colours, such as the theme's text colour states. */
    public final void applyTextColors(ColorStateList colors) {
        setTextColor(colors);
    }
}
