package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Small drawing helpers that reuse one paint.
 */
public final class CanvasUtils {
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CanvasUtils() {
    }

    public static void drawRect(Canvas canvas, float left, float top, float right, float bottom, int color) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * Draws a shadow of the given color along the inside of the top edge of the rectangle, fading
     * out over radius pixels.
     */
    public static void drawShadow(Canvas canvas, float left, float top, float right, float bottom, float radius,
            int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(0, top, 0, Math.min(top + radius, bottom), color, color & 0x00ffffff,
                Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, Math.min(top + radius, bottom), paint);
        paint.setShader(null);
    }
}
