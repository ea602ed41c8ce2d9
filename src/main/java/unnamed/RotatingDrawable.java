/*
 * Wraps another drawable and draws it rotated by an angle that follows the level. State, level,
 * bounds, alpha, colour filter and visibility are passed to the wrapped drawable. Its invalidate
 * and schedule requests are re-sent with this wrapper as the source.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class RotatingDrawable extends Drawable implements Drawable.Callback {

    private final Drawable wrapped;

    private float currentAngle, startAngle, endAngle;
    private ColorFilter colorFilter;

    public RotatingDrawable(Drawable wrapped) {
        this.wrapped = wrapped;
        setBounds(this.wrapped.getBounds());
        // As the wrapped drawable's callback, this wrapper turns the wrapped drawable's requests
        // into ones naming the wrapper, which is the drawable the host actually holds.
        wrapped.setCallback(this);
    }

    /**
     * The angle sweeps from 0 at level 0 to the given angle at level 10000, and the current level
     * is applied at once so the next draw already uses it.
     */
    public final void setTargetAngle(float angle) {
        startAngle = 0f;
        endAngle = angle;
        onLevelChange(getLevel());
    }

    @Override
    public final boolean isStateful() {
        return this.wrapped.isStateful();
    }

    @Override
    public final void draw(Canvas c) {
        int restoreCount = c.save();
        Rect bounds = getBounds();
        // The pivot is half the bounds size measured from the canvas origin, which is the bounds
        // centre only when the bounds start at 0,0.
        c.rotate(currentAngle, bounds.width() / 2f, bounds.height() / 2f);
        this.wrapped.draw(c);
        c.restoreToCount(restoreCount);
    }

    @Override
    public final ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public final boolean getPadding(Rect padding) {
        return this.wrapped.getPadding(padding);
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    @Override
    public final void setAlpha(int a) {
        this.wrapped.setAlpha(a);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        // The filter is kept in this field because getColorFilter reports it.
        colorFilter = cf;
        this.wrapped.setColorFilter(cf);
    }

    @Override
    public final int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override
    protected final boolean onStateChange(int[] stateSet) {
        // The wrapped drawable's result decides whether this change needs a redraw.
        boolean superState = this.wrapped.setState(stateSet);
        onBoundsChange(getBounds());
        return superState;
    }

    @Override
    protected final boolean onLevelChange(int level) {
        this.wrapped.setLevel(level);
        onBoundsChange(getBounds());
        // Example: a target of 180 at level 5000 gives 90 degrees.
        currentAngle = startAngle + (endAngle - startAngle) * (level / 10000f);
        invalidateSelf();
        return true;
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        this.wrapped.setBounds(bounds);
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        this.wrapped.setVisible(visible, restart);
        return super.setVisible(visible, restart);
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        final Callback cb = getCallback();
        if (cb != null) {
            cb.invalidateDrawable(this);
        }
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        final Callback cb = getCallback();
        if (cb != null) {
            cb.scheduleDrawable(this, what, when);
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        final Callback cb = getCallback();
        if (cb != null) {
            cb.unscheduleDrawable(this, what);
        }
    }

}
