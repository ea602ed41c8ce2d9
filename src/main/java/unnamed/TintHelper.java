/*
 * Tints a view's drawables with a color state list. It keeps one TintState plus a slot per
 * drawable index that remembers the drawable last filtered there. applyTint builds a new MULTIPLY
 * filter when the state color changes, and filters a drawable again only when it is new to its
 * slot or the color changed. reset and clearDrawables make the next calls filter again.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class TintHelper {
  public static final String TAG = TintHelper.class.getSimpleName();

  public final View view;

  /**
   * One slot per index, so drawableIndex must be below count.
   */
  private final Drawable[] drawables;
  private final TintState tintState;

  private TintHelper(View view, int count) {
    this.view = view;
    tintState = new TintState();
    drawables = new Drawable[count];
  }

  public static TintHelper forView(View view, int count) {
    return new TintHelper(view, count);
  }

  public final void clearDrawables() {
    for (int i = 0; i < drawables.length; i++) {
      drawables[i] = null;
    }
  }

  public final void setTintList(ColorStateList tintList) {
    TintState tintState = this.tintState;
    View view = this.view;

    tintState.tintList = tintList;
    if (tintState.updateColor(view.getDrawableState())) {
      view.invalidate();
    }
  }

  public final void loadTintList(TypedArray typedArray, int i) {
    // Resetting color to 0 makes the next non-zero state color build a new filter.
    tintState.color = 0;
    tintState.tintList = typedArray.getColorStateList(i);
  }

  public final void setTintedDrawable(Drawable drawable) {
    if (drawable != null) {
      // setTintedDrawable always uses slot 0.
      applyTint(view.getDrawableState(), 0, drawable);
    }
  }

  public final void setTintedDrawableAt(Drawable drawable, int i) {
    if (drawable != null) {
      applyTint(view.getDrawableState(), i, drawable);
    }
  }

  public final void applyTint(int[] state, int drawableIndex, Drawable drawable) {
    Drawable effectiveDrawable = drawable;
    Drawable[] drawables = this.drawables;
    TintState tintState = this.tintState;
    // Read from the slot before the slot is overwritten at the end.
    Drawable oldDrawable = this.drawables[drawableIndex];

    if (tintState.tintList != null) {
      int color = tintState.colorForState(state);
      if (color != tintState.color) {
        tintState.color = color;
        // While no filter exists, white keeps the filter null, since multiplying by white leaves
        // colors unchanged; any other color, or white once a filter exists, gets a new MULTIPLY
        // filter.
        tintState.colorFilter = tintState.colorFilter == null && color == Color.WHITE ? null : new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        // Forgetting the old drawable forces the new filter onto this one below.
        oldDrawable = null;
      }

      // With the same drawable and an unchanged color, mutate and setColorFilter are skipped and
      // the call only stores the drawable.
      if (drawable != oldDrawable) {
        drawable.mutate();
        drawable.setColorFilter(tintState.colorFilter);
      }
    }

    // Stored even when no tint list is set; in that case the drawable is left unfiltered.
    drawables[drawableIndex] = effectiveDrawable;
  }

  public final void reset() {
    // Color 0 plus empty slots makes the next applyTint recompute the color and filter the
    // drawable again.
    tintState.color = 0;
    clearDrawables();
    view.invalidate();
  }

  public final void refreshState() {
    View view = this.view;
    if (tintState.updateColor(view.getDrawableState())) {
      view.invalidate();
    }
  }
}
