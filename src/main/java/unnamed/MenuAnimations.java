/*
 * Builds, without starting, a 200 ms set that scales the menu from 0.8 to full size and fades it
 * in. The corner it grows from is chosen from a MenuPivot constant.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The animations of the main menu.
 */
public final class MenuAnimations {
    private static final long SHOW_DURATION_MS = 200;

    private MenuAnimations() {
    }

    /**
     * Grows the menu from the corner given as a {@link MenuPivot}.
     */
    public static Animator createShowAnimator(View menu, int pivot) {
        // TOP_RIGHT gives left false and top true, so the pivot is (width, 0). A value outside the
        // four constants falls to bottom-right.
        boolean left = pivot == MenuPivot.TOP_LEFT || pivot == MenuPivot.BOTTOM_LEFT;
        boolean top = pivot == MenuPivot.TOP_LEFT || pivot == MenuPivot.TOP_RIGHT;
        // Uses the menu's current size, so the menu must already be laid out. At size 0 the pivot
        // sits at the top-left.
        menu.setPivotX(left ? 0f : menu.getWidth());
        menu.setPivotY(top ? 0f : menu.getHeight());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(menu, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(menu, View.SCALE_Y, 0.8f, 1f),
                ObjectAnimator.ofFloat(menu, View.ALPHA, 0f, 1f));
        set.setDuration(SHOW_DURATION_MS);
        return set;
    }
}
