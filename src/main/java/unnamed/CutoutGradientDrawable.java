/*
 * A GradientDrawable that clears a rectangle out of its own drawing. draw paints the gradient,
 * then fills the cutout bounds with a DST_OUT paint, which erases the pixels already drawn there.
 * The erase runs inside a layer so it clears only this drawable's pixels. A View callback is given
 * a hardware layer; otherwise draw opens a canvas layer and restores it afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

public final class CutoutGradientDrawable extends GradientDrawable
{
    private final Paint cutoutPaint;
    public final RectF bounds;
    /**
     * The save count from draw, used to restore the canvas once the cutout is done.
     */
    private int layerId;

    public CutoutGradientDrawable()
    {
        cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cutoutPaint.setColor(0xFFFFFFFF);
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bounds = new RectF();
    }

    public final void setCutoutBounds(float left, float top, float right, float bottom)
    {
        // A redraw is requested only when some edge actually moves.
        if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final void draw(Canvas canvas)
    {
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            ((View)callback).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else if (Build.VERSION.SDK_INT >= 21) {
            layerId = canvas.saveLayer(
                0.0f, 0.0f, (float)canvas.getWidth(), (float)canvas.getHeight(), null);
        }
        else {
            // Before API 21 the saveLayer overload takes the save flags explicitly.
            layerId = canvas.saveLayer(
                0.0f,
                0.0f,
                (float)canvas.getWidth(),
                (float)canvas.getHeight(),
                null,
                Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        }
        super.draw(canvas);
        canvas.drawRect(bounds, cutoutPaint);
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(layerId);
        }
    }
}
