/*
 * Adds a pause listener to an animator on API level 19 and later; on older platform versions the
 * call does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

public final class AnimatorUtils {
    public static void addPauseListener(Animator animator, AnimatorListenerAdapter listener) {
        if (Build.VERSION.SDK_INT >= 19) {
            animator.addPauseListener(listener);
        }
    }
}
