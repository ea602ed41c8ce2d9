package unnamed;

import android.view.View;

/**
 * Helpers of the start-up screen transitions.
 */
final class TransitionUtils {
    private TransitionUtils() {
    }

    /** Stops a view's animation and puts it back at rest, fully shown. */
    static void resetView(View view) {
        if (view != null) {
            view.animate().cancel();
            view.setAlpha(1f);
            view.setTranslationY(0f);
        }
    }
}
