/*
 * Immutable value holding a paint and a rectangle, with one helper that scales the paint's text
 * size to a displayed height.
 */
package com.opera.android.browser.obml;

import android.graphics.Paint;

/**
 * A text field of the page being edited: its bounds in page coordinates and the paint its text is
 * drawn with at the page's own scale.
 */
public final class TextBox {
    public final Paint paint;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public TextBox(Paint paint, int x, int y, int width, int height) {
        this.paint = paint;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The text size, in pixels, for the field shown scaledHeight pixels high. */
    public int getTextSize(int scaledHeight) {
        // With no positive height there is no scale to apply, so the paint's own size is rounded
        // and returned.
        if (height <= 0) {
            return Math.round(paint.getTextSize());
        }
        // Scales by scaledHeight over height, rounded and never below 1. For example, size 16,
        // height 20 and shown height 30 give 24, and shown height 0 gives 1.
        return Math.max(1, Math.round(paint.getTextSize() * scaledHeight / height));
    }
}
