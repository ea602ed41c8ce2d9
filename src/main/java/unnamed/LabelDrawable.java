/*
 * Compound drawable that delegates drawing to its owning label view. It scales the icon when the
 * applied size differs from the target and paints the state overlay on top.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

final class LabelDrawable extends Drawable {
    final FavoriteLabelView owner;

    private LabelDrawable(FavoriteLabelView owner) {
        this.owner = owner;
    }

    LabelDrawable(FavoriteLabelView owner, byte b) {
        this(owner);
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean shouldScale;
        // Example: iconSize 48 with size 64 scales by 0.75 about the point (32,32).
        if (this.owner.iconSize != this.owner.size) {
            shouldScale = true;
        } else {
            shouldScale = false;
        }
        if (shouldScale) {
            float f = ((float) this.owner.iconSize) / this.owner.size;
            canvas.save();
            canvas.scale(f, f, this.owner.size / 2.0f, this.owner.size / 2.0f);
        }
        this.owner.drawIcon(canvas, this.owner.iconBounds);
        // Overlay bounds follow iconBounds and are updated only when they differ.
        if (!this.owner.iconBounds.equals(this.owner.stateDrawable.getBounds())) {
            this.owner.stateDrawable.setBounds(this.owner.iconBounds);
        }
        this.owner.stateDrawable.draw(canvas);
        if (shouldScale) {
            canvas.restore();
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.owner.iconSize;
    }

    @Override
    public final int getIntrinsicWidth() {
        // Width covers the icon plus both side insets minus the horizontal padding, so the icon
        // can sit at its inset offset.
        return (this.owner.iconSize + (this.owner.sideInset * 2)) - this.owner.getPaddingLeft() - this.owner.getPaddingRight();
    }

    @Override
    public final int getOpacity() {
        return -1;
    }

    /**
     * Alpha and color filter calls have no effect.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
    }
}
