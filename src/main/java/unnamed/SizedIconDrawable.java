/*
 * Wraps an icon and keeps it a square of iconSize pixels, centred in this drawable's bounds. The
 * size starts at the icon's intrinsic width. Drawing, alpha and color filters all go to the icon.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn at a size of its own, centred in its bounds.
 */
public final class SizedIconDrawable extends Drawable {
    private Drawable icon;
    private float iconSize;

    SizedIconDrawable(Drawable icon) {
        this.icon = icon;
        this.iconSize = icon.getIntrinsicWidth();
    }

    public final void setIconSize(float size) {
        this.iconSize = size;
        // The icon is re-placed in the current bounds at once, since onBoundsChange fires only
        // when the bounds themselves change.
        placeIcon(getBounds());
        invalidateSelf();
    }

    @Override
    public final Drawable mutate() {
        // Only the wrapped icon is mutated; this wrapper itself is returned unchanged.
        this.icon = this.icon.mutate();
        return this;
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        placeIcon(bounds);
    }

    private void placeIcon(Rect bounds) {
        // The size is truncated to whole pixels. Bounds 0,0,48,48 with size 24 place the icon at
        // 12,12 to 36,36. An odd size of 25 gives 12 to 37, so the extra pixel goes right and
        // down.
        int size = (int) this.iconSize;
        int left = bounds.centerX() - size / 2;
        int top = bounds.centerY() - size / 2;
        this.icon.setBounds(left, top, left + size, top + size);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.icon.draw(canvas);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.icon.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.icon.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getIntrinsicWidth() {
        // Both intrinsic sizes are the same truncated value, so the drawable always reports a
        // square size.
        return (int) this.iconSize;
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) this.iconSize;
    }
}
