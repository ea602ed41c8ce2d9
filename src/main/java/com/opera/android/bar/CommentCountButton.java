/*
 * Comment button that draws its count as a text overlay on the glyph. A separate switch hides the
 * overlay without changing the number.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.GlyphTextOverlayButton;

public class CommentCountButton extends GlyphTextOverlayButton {

    /**
     * Package-private so CommentToolBar's listener can change it directly and then invalidate.
     */
    int count;
    private boolean countEnabled = true;

    public CommentCountButton(Context context) {
        this(context, null);
    }

    public CommentCountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentCountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected final String getCountText() {
        return String.valueOf(count);
    }

    @Override
    protected final float getOverlayYOffset() {
        return -0.08F;
    }

    final void setCountEnabled(boolean countEnabled) {
        // Redraws only when the flag actually changes.
        if (this.countEnabled != countEnabled) {
            this.countEnabled = countEnabled;
            invalidate();
        }
    }

    @Override
    protected final boolean shouldDrawOverlay() {
        // Both this flag and the superclass's own condition must hold for the number to appear.
        return countEnabled && super.shouldDrawOverlay();
    }
}
