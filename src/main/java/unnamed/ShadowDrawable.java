/*
 * Wraps another drawable. On every draw it first copies paint's color filter onto that drawable,
 * then draws it either whole or clipped at contentBottom.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * A card background: the wrapped drawable drawn with the color filter of paint, and cut off below
 * contentBottom when that is set, so it ends with the card's content.
 */
public final class ShadowDrawable extends DrawableWrapper {
    /**
     * Only its color filter is used. Draw copies it to the wrapped drawable each time, so a change
     * shows on the next draw.
     */
    public final Paint paint = new Paint();
    public int contentBottom;

    public ShadowDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawable.setColorFilter(paint.getColorFilter());
        int bottom = getBounds().bottom;
        // Clips only when contentBottom lies strictly inside the bounds. With bottom 200, a value
        // of 150 draws the rows down to 150, while 0, or 200 and above, draws everything.
        if (contentBottom > 0 && contentBottom < bottom) {
            // save and restore keep the clip from affecting whatever the canvas draws next.
            canvas.save();
            canvas.clipRect(getBounds().left, getBounds().top, getBounds().right, contentBottom);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            drawable.draw(canvas);
        }
    }
}
