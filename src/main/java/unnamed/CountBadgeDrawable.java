/*
 * Draws a text badge on a host view's overlay. The constructor sets up the paints and adds itself
 * to the overlay. setText resizes the badge to the host and asks for a redraw. draw paints a
 * filled circle with the text centered in it, at the top right.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A count in a small circle at the top right corner of a badge's icon.
 */
public final class CountBadgeDrawable extends Drawable {
    private final View host;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable iconDrawable;
    private String text;

    public CountBadgeDrawable(View host, byte unused) {
        this.host = host;
        circlePaint.setColor(0xFFD32F2F);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 9 scaled pixels, and draw reuses that same value as the circle's
        // radius.
        textPaint.setTextSize(host.getResources().getDisplayMetrics().scaledDensity * 9f);
        host.getOverlay().add(this);
    }

    /**
     * A null or empty text hides the count.
     */
    public final void setText(String text) {
        this.text = text;
        // The bounds follow the host's size only at the moment text is set.
        setBounds(0, 0, host.getWidth(), host.getHeight());
        invalidateSelf();
        host.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (text == null || text.isEmpty()) {
            return;
        }
        // For example, with bounds 100 wide from 0 and a text size of 27, the circle centre sits
        // at x 73, y 27.
        float radius = textPaint.getTextSize();
        float cx = getBounds().right - radius;
        float cy = getBounds().top + radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Shifting the baseline by half of descent plus ascent centers the text vertically on cy.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
