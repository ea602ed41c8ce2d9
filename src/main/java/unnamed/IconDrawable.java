/*
 * Passes bounds, drawing, alpha and the color filter on to a wrapped drawable, and adds only a
 * tint setter that recolors the icon and redraws it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn in one color, which its owner sets.
 */
public class IconDrawable extends Drawable {
    private final Drawable icon;

    public IconDrawable(Drawable icon) {
        // mutate gives this wrapper its own drawable state, so tinting does not recolor other
        // drawables loaded from the same resource.
        this.icon = icon.mutate();
    }

    public void setColor(int color) {
        icon.setTint(color);
        // Asks whatever hosts the drawable to redraw it with the new tint.
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        icon.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        icon.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the tint or alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
