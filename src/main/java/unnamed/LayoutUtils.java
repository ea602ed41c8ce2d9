/*
 * A single static check that walks from a view up through its View ancestors, looking for a view
 * animation in progress.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;

/**
 * Helpers for laid-out views.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /**
     * True while the view or one of its ancestors runs a view animation.
     */
    public static boolean isAnimating(View view) {
        while (view != null) {
            Animation animation = view.getAnimation();
            if (animation != null && animation.hasStarted() && !animation.hasEnded()) {
                return true;
            }
            ViewParent parent = view.getParent();
            // A parent that is not a View, such as the view root, ends the walk.
            view = parent instanceof View ? (View) parent : null;
        }
        return false;
    }
}
