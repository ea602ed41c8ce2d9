package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.opera.android.custom_views.CheckBox;

/**
 * The box drawn beside a check box's text: an outlined square, filled with a tick while checked,
 * in the theme color.
 */
public final class CheckIndicator extends Drawable {
    private final CheckBox checkBox;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public CheckIndicator(CheckBox checkBox, Context context) {
        this.checkBox = checkBox;
    }

    @Override
    public int getIntrinsicWidth() {
        return CheckBox.getIndicatorSize(checkBox);
    }

    @Override
    public int getIntrinsicHeight() {
        return CheckBox.getIndicatorSize(checkBox);
    }

    @Override
    public void draw(Canvas canvas) {
        float left = getBounds().left;
        float top = getBounds().top;
        float size = Math.min(getBounds().width(), getBounds().height());
        float stroke = Math.max(1f, size / 10f);
        paint.setColor(FeatureFlags.getThemeColor());
        paint.setStrokeWidth(stroke);
        if (checkBox.isChecked()) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, left + size, top + size, paint);
            paint.setColor(0xffffffff);
            paint.setStyle(Paint.Style.STROKE);
            tick.reset();
            tick.moveTo(left + size * 0.2f, top + size * 0.5f);
            tick.lineTo(left + size * 0.42f, top + size * 0.72f);
            tick.lineTo(left + size * 0.8f, top + size * 0.3f);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            float half = stroke / 2f;
            canvas.drawRect(left + half, top + half, left + size - half, top + size - half, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
