/*
 * Moves a header through a fling one animation frame at a time. While behavior.a's
 * computeScrollOffset returns true, it sets the header offset to getCurrY and posts itself again;
 * once it returns false, it calls onFlingFinished.
 */
package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.HeaderBehavior;
import android.view.View;

public final class FlingRunnable implements Runnable {
  final HeaderBehavior behavior;
  private final View header;
  private final CoordinatorLayout parent;

  public FlingRunnable(HeaderBehavior headerBehavior, CoordinatorLayout coordinatorLayout, View view) {
    behavior = headerBehavior;
    parent = coordinatorLayout;
    header = view;
  }

  @Override
  public final void run() {
    // A null header or a null behavior.a ends the loop without calling onFlingFinished.
    if (header != null && behavior.a != null) {
      if (behavior.a.computeScrollOffset()) {
        behavior.setHeaderTopBottomOffset(parent, header, behavior.a.getCurrY());
        ViewUtils.postOnAnimation(header, this);
      } else {
        behavior.onFlingFinished(parent, header);
      }
    }
  }
}
