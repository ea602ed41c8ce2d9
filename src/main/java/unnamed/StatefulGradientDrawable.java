/*
 * Gradient drawable that always reports itself as stateful, so state changes reach it.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

final class StatefulGradientDrawable extends GradientDrawable {

  @Override
  public final boolean isStateful() {
    return true;
  }
}
