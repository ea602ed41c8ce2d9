/*
 * Finishes one caption transition started by CaptionHelper.changeCaptionState. The incoming
 * caption becomes visible when the animation starts. At the end, the helper's state is committed,
 * its animator reference is cleared and the outgoing caption is hidden.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

final class CaptionAnimationListener extends AnimatorListenerAdapter {

    final CaptionHelper owner;
    final TextView hideView, showView;
    final int newState, oldState;

    CaptionAnimationListener(CaptionHelper owner, int newState,
                                    TextView hideView, int oldState, TextView showView) {
        this.owner = owner;
        this.newState = newState;
        this.hideView = hideView;
        this.oldState = oldState;
        this.showView = showView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (this.showView != null) {
            this.showView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // This also runs when the set is cancelled, so the new state is committed either way.
        this.owner.captionState = this.newState;
        this.owner.currentAnimator = null;
        if (this.hideView != null) {
            this.hideView.setVisibility(View.INVISIBLE);
            // Leaving the error state (1) also empties the error view's text.
            if (this.oldState == 1 && this.owner.errorView != null) {
                this.owner.errorView.setText(null);
            }
        }
    }
}
