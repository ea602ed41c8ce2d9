/*
 * Draws a radio button's indicator: an outlined ring, plus a filled inner dot when the button is
 * checked. The colour comes from FeatureFlags.getCheckableColor on every draw, so checked and
 * enabled changes show without any extra state here.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.opera.android.R;
import com.opera.android.custom_views.RadioButton;

public final class RadioCheckDrawable extends Drawable {

    final RadioButton button;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    private final float strokeWidth;
    private final int size, inset;

    private RadioCheckDrawable(RadioButton button, Context context) {
        this.button = button;
        Resources r = context.getResources();
        strokeWidth = r.getDimension(R.dimen.radio_check_stroke_width);
        size = r.getDimensionPixelSize(R.dimen.radio_check_size);
        // Half the stroke width, truncated to whole pixels, pulls the ring inward so its stroke
        // stays inside the bounds.
        inset = (int) (strokeWidth / 2f);
    }

    public RadioCheckDrawable(RadioButton button, Context context, byte ignored) {
        this(button, context);
    }

    @Override
    public final int getOpacity() {
        // Reports translucent because the circles leave the corners of the bounds unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(ColorFilter cf) {}

    /**
     * Only the width sets the radius, so a non-square rect gives a circle touching its left and
     * top edges.
     */
    private void drawCircle(Canvas c, RectF rect) {
        final float r = rect.width() / 2f;
        c.drawCircle(rect.left + r, rect.top + r, r, paint);
    }

    @Override
    public final void draw(Canvas c) {
        paint.setColor(FeatureFlags.getCheckableColor(this.button.getContext(),
                                               this.button.isChecked(),
                                               this.button.isEnabled()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        bounds.set(getBounds());
        bounds.inset(inset, inset);
        drawCircle(c, bounds);

        if (this.button.isChecked()) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Example: a stroke of 2 insets the dot by 5 on each side inside the ring's rect;
            // FILL_AND_STROKE then adds half a stroke back around the dot.
            float extraInset = strokeWidth * 2.5f;
            bounds.inset(extraInset, extraInset);
            drawCircle(c, bounds);
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        // Example: a size of 20 with a stroke of 3 gives an inset of 1 and an intrinsic size of
        // 22.
        return size + (inset << 1);
    }

    @Override
    public final int getIntrinsicWidth() {
        return size + (inset << 1);
    }

}
