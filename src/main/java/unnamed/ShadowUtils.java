/*
 * Static helpers with two ways to get a soft shadow. One bakes a shadow into a larger bitmap,
 * built from the source's alpha mask. The other draws a rectangle's shadow straight onto a canvas,
 * either as a paint shadow layer or as a blurred outline.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws blurred drop shadows under rectangles and bitmaps.
 */
public final class ShadowUtils {
    private ShadowUtils() {
    }

    /**
     * Returns a copy of the bitmap grown by radius on each side, with a shadow of the given color
     * under it. A radius of 0 or less returns the bitmap itself.
     */
    public static Bitmap addShadow(Bitmap bitmap, float radius, int color) {
        if (radius <= 0f) {
            // Returns the same object, not a copy, so for this case the result and the input
            // cannot be treated as separate bitmaps.
            return bitmap;
        }
        // Rounding the radius up gives the blur room: a radius of 2.5 gives 3 pixels per side,
        // turning a 100x40 bitmap into 106x46.
        int pad = (int) Math.ceil(radius);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + pad * 2, bitmap.getHeight() + pad * 2,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(color);
        shadowPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        // The alpha mask keeps only the shape, so drawing it with the blur paint gives a shadow in
        // the chosen color. It is recycled at once because nothing else uses it.
        Bitmap alpha = bitmap.extractAlpha();
        canvas.drawBitmap(alpha, pad, pad, shadowPaint);
        alpha.recycle();
        // The bitmap goes on top at the same offset, so the shadow shows only where the blur
        // spreads past its edges.
        canvas.drawBitmap(bitmap, pad, pad, null);
        return result;
    }

    /**
     * Draws a blurred shadow of the given color around the rectangle, offset downwards by dy
     * pixels. A non-null fill color also fills the rectangle itself.
     */
    public static void drawShadow(Canvas canvas, float left, float top, float right, float bottom,
            float radius, int color, int dy, Integer fillColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With no fill color, the fill is 0, which is fully transparent.
        paint.setColor(fillColor != null ? fillColor : 0);
        if (radius > 0f) {
            paint.setShadowLayer(radius, 0f, dy, color);
        }
        RectF rect = new RectF(left, top, right, bottom);
        if (fillColor == null) {
            // A transparent fill draws no shadow, so the shadow is drawn with the shadow color
            // blurred under the rectangle instead.
            paint.clearShadowLayer();
            paint.setColor(color);
            if (radius > 0f) {
                // OUTER blur draws only the halo outside the shape, leaving the rectangle's own
                // area empty.
                paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER));
            }
            // Moved down by dy because there is no shadow layer to offset it: a rect 0,0,100,50
            // with dy 4 is drawn at 0,4,100,54. With radius 0 this draws a solid rectangle in the
            // shadow color.
            rect.offset(0f, dy);
        }
        canvas.drawRect(rect, paint);
    }
}
