/*
 * Wraps one drawable and draws it with a color filter fixed at construction. Size, opacity,
 * padding, state, level, alpha, visibility and bounds all pass through to the wrapped drawable.
 * The wrapper registers itself as the inner drawable's callback, so invalidate and schedule
 * requests reach the wrapper's own callback with the wrapper named as the source.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ColorFilteredDrawable extends Drawable implements Drawable.Callback {

  private final Drawable drawable;
  private ColorFilter colorFilter;

  public ColorFilteredDrawable(Drawable drawable, ColorFilter colorFilter) {
    this.colorFilter = colorFilter;
    this.drawable = drawable;
    // mutate comes first so the filter does not spread to other drawables that share the same
    // constant state.
    this.drawable.mutate().setColorFilter(colorFilter);
    // Copies the inner bounds; onBoundsChange then sets them back on the inner drawable.
    setBounds(this.drawable.getBounds());
    // Hooked up last, after the bounds are in sync.
    drawable.setCallback(this);
  }

  @Override
  public final void draw(Canvas canvas) {
    drawable.draw(canvas);
  }

  @Override
  public final ColorFilter getColorFilter() {
    return colorFilter;
  }

  @Override
  public final int getIntrinsicHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override
  public final int getIntrinsicWidth() {
    return drawable.getIntrinsicWidth();
  }

  @Override
  public final int getOpacity() {
    return drawable.getOpacity();
  }

  @Override
  public final boolean getPadding(Rect rect) {
    return drawable.getPadding(rect);
  }

  @Override
  public final void invalidateDrawable(Drawable who) {
    // Reports this wrapper instead of who, so the host matches the request against the drawable it
    // holds; if there is no callback, the request is dropped.
    Callback callback = getCallback();
    if (callback != null) {
      callback.invalidateDrawable(this);
    }
  }

  @Override
  public final boolean isStateful() {
    return drawable.isStateful();
  }

  @Override
  protected final void onBoundsChange(Rect bounds) {
    drawable.setBounds(bounds);
  }

  @Override
  protected final boolean onLevelChange(int level) {
    return drawable.setLevel(level);
  }

  @Override
  protected final boolean onStateChange(int[] state) {
    boolean result = drawable.setState(state);
    // Applies the outer bounds again after the inner drawable changes state.
    onBoundsChange(getBounds());
    return result;
  }

  @Override
  public final void scheduleDrawable(Drawable who, Runnable what, long when) {
    Callback callback = getCallback();
    if (callback != null) {
      callback.scheduleDrawable(this, what, when);
    }
  }

  @Override
  public final void setAlpha(int alpha) {
    drawable.setAlpha(alpha);
  }

  @Override
  public final void setColorFilter(ColorFilter cf) {
    // The filter is fixed at construction.
  }

  @Override
  public final boolean setVisible(boolean visible, boolean restart) {
    drawable.setVisible(visible, restart);
    // Updates the inner drawable's visibility, but returns this wrapper's own change result.
    return super.setVisible(visible, restart);
  }

  @Override
  public final void unscheduleDrawable(Drawable who, Runnable what) {
    Callback callback = getCallback();
    if (callback != null) {
      callback.unscheduleDrawable(this, what);
    }
  }
}
