/*
 * Builds the enter and exit animation steps by adding five views to a TransitionBuilder in order,
 * first to fifth. The two steps differ only in the numbers passed with the first view: 400 and 300
 * on enter, 300 and 0 on exit. The second view gets 30 in both.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * Animation step in which the views fade in and out together, each a short gap after the one
 * before.
 */
final class FadeTransition extends AnimationStep {
    FadeTransition(Fragment fragment) {
        super(fragment);
    }

    @Override
    final void enter(Transition coordinator) {
        TransitionBuilder.enter(this, coordinator)
                .add(firstView, 400, 300)
                .add(secondView, 30)
                .add(thirdView)
                .add(fourthView)
                .add(fifthView);
    }

    @Override
    final void exit(Transition coordinator) {
        TransitionBuilder.exit(this, coordinator)
                .add(firstView, 300, 0)
                .add(secondView, 30)
                .add(thirdView)
                .add(fourthView)
                .add(fifthView);
    }
}
