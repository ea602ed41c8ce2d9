/*
 * Static helper that stops the animations of a view.
 */
package unnamed;

import android.view.View;

final class ViewAnimations {
    private ViewAnimations() {
    }

    /**
     * Stops a running animation of the view and puts it back as it was before.
     */
    static void cancel(View view) {
        view.animate().cancel();
        view.clearAnimation();
        // Only alpha and translationY are reset; scale, rotation and other properties keep
        // whatever value the animation left.
        view.setAlpha(1f);
        view.setTranslationY(0f);
    }
}
