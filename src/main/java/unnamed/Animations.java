/*
 * Builds a 150 ms animator that fades a menu out while its content moves down by a tenth of the
 * content's height.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

final class Animations {
    private static final long HIDE_DURATION_MS = 150;

    private Animations() {
    }

    /**
     * Fades a menu out while its content slides a little down.
     */
    static Animator createHideAnimator(View menu, View content) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(menu, View.ALPHA, menu.getAlpha(), 0f),
                ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, 0f, content.getHeight() / 10f));
        set.setDuration(HIDE_DURATION_MS);
        return set;
    }
}
