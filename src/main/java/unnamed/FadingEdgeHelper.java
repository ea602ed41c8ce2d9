/*
 * Reads the fading edge length from a view's attributes and, when it is positive, builds a helper
 * whose draw erases bands at the top and bottom of what the canvas already holds. draw belongs
 * after the content is drawn, and each band is length times its strength deep.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fades a list's content out at its top and bottom edges over length pixels, each edge as strong
 * as the list reports.
 */
public final class FadingEdgeHelper {
    private static final int[] ATTRS = {android.R.attr.fadingEdgeLength};
    public int length;
    private final Paint paint = new Paint();

    private FadingEdgeHelper(int length) {
        this.length = length;
        // DST_OUT keeps the destination only where the source is transparent, so the opaque end of
        // each gradient erases the content fully.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * Returns null when the layout gives the view no fading edge length.
     */
    public static FadingEdgeHelper create(View view, Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        int length = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return length > 0 ? new FadingEdgeHelper(length) : null;
    }

    public void draw(Canvas canvas, View view, float topStrength, float bottomStrength) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (topStrength > 0f) {
            // For example, length 40 and strength 0.5 fade the top 20 pixels, erased fully at y 0
            // and not at all from y 20 down.
            float edge = length * topStrength;
            paint.setShader(new LinearGradient(0, 0, 0, edge, 0xff000000, 0, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, edge, paint);
        }
        if (bottomStrength > 0f) {
            float edge = length * bottomStrength;
            // This gradient runs upward, so the erase is strongest at the bottom row.
            paint.setShader(new LinearGradient(0, height, 0, height - edge, 0xff000000, 0, Shader.TileMode.CLAMP));
            canvas.drawRect(0, height - edge, width, height, paint);
        }
    }
}
