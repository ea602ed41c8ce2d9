/*
 * Builds 150 ms animator sets that run alpha and scale together around a pivot chosen by setPivot;
 * the caller gets an unstarted Animator and decides when to start it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The fades of a popup's content, which also grows out of (or shrinks back into) the anchor's
 * corner that a PopupAlignment names: content to the anchor's bottom right grows from its own top
 * left.
 */
public final class PopupAnimations {
    private static final long DURATION_MS = 150L;
    private static final float SCALE = 0.9f;

    private PopupAnimations() {
    }

    public static Animator fadeIn(View view, int alignment) {
        setPivot(view, alignment);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_X, SCALE, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, SCALE, 1f));
        set.setDuration(DURATION_MS);
        return set;
    }

    public static Animator fadeOut(View view, int alignment) {
        setPivot(view, alignment);
        AnimatorSet set = new AnimatorSet();
        // Fades from the current alpha rather than 1, so a fade-out that interrupts a fade-in does
        // not jump back to full opacity first.
        set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, SCALE),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, SCALE));
        set.setDuration(DURATION_MS);
        return set;
    }

    private static void setPivot(View view, int alignment) {
        boolean right = alignment == PopupAlignment.TOP_RIGHT || alignment == PopupAlignment.BOTTOM_RIGHT;
        boolean bottom = alignment == PopupAlignment.BOTTOM_LEFT || alignment == PopupAlignment.BOTTOM_RIGHT;
        // The pivot is the corner nearest the anchor: for BOTTOM_RIGHT both are 0, the view's top
        // left; for TOP_LEFT it is (width, height). Width and height are read now, so the view
        // should already be laid out.
        view.setPivotX(right ? 0 : view.getWidth());
        view.setPivotY(bottom ? 0 : view.getHeight());
    }
}
