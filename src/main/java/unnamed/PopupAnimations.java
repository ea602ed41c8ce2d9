package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The fades of a popup's content, which also slides by the offset: in from it, out to it.
 */
public final class PopupAnimations {
    private static final long DURATION_MS = 150L;

    private PopupAnimations() {
    }

    public static Animator fadeIn(View view, int offset) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offset, 0f));
        set.setDuration(DURATION_MS);
        return set;
    }

    public static Animator fadeOut(View view, int offset) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, offset));
        set.setDuration(DURATION_MS);
        return set;
    }
}
