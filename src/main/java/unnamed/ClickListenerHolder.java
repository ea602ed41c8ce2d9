/*
 * Single-method contract for handing a click listener to an implementer.
 */
package unnamed;

import android.view.View;

public interface ClickListenerHolder {
  void setClickListener(View.OnClickListener onClickListener);
}
