/*
 * Wraps the UI animation clock. The private paused flag is never set in this class, so isPaused
 * always returns false.
 */
package unnamed;

import android.view.animation.AnimationUtils;

/**
 * The clock the app's animations run on: the animation time of the UI thread. Nothing pauses it.
 */
final class AnimationClock {
    private static boolean paused;

    static long currentTime() {
        return AnimationUtils.currentAnimationTimeMillis();
    }

    static boolean isPaused() {
        return paused;
    }
}
