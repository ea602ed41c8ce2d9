/*
 * Image button that draws the subclass's text centred horizontally over its glyph after the normal
 * image is drawn. The vertical position is the middle plus a subclass share of the height. The
 * text colour follows the enabled state on every draw.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * An icon button with a short text, such as a count, drawn over the middle of its glyph.
 */
public abstract class GlyphTextOverlayButton extends StylingImageButton {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GlyphTextOverlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlyphTextOverlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 10 sp in pixels, so the text follows the user's font scale.
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 10f);
    }

    protected abstract String getCountText();

    /**
     * How far the text sits from the middle, as a share of the button's height.
     */
    protected abstract float getOverlayYOffset();

    /**
     * The text shows only when there is some.
     */
    protected boolean shouldDrawOverlay() {
        String text = getCountText();
        return text != null && !text.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shouldDrawOverlay()) {
            textPaint.setColor(getCurrentTextColor());
            float x = getWidth() / 2f;
            // Subtracting half of descent plus ascent centres the glyphs on the point. Height 48,
            // offset 0.1, ascent -9 and descent 3 give 24 + 4.8 + 3 = 31.8.
            float y = getHeight() / 2f + getHeight() * getOverlayYOffset()
                    - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(getCountText(), x, y, textPaint);
        }
    }

    private int getCurrentTextColor() {
        // The same grey in both states, fully opaque when enabled and at alpha 0x61, about 38%,
        // when disabled.
        return isEnabled() ? 0xFF212121 : 0x61212121;
    }
}
