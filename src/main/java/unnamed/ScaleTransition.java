/*
 * Builds the enter and exit animation steps from the fragment's five views through
 * TransitionBuilder, adding the views in the same order both ways.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * Animation step in which the first view takes longest and the others follow it closely.
 */
final class ScaleTransition extends AnimationStep {
    ScaleTransition(Fragment fragment) {
        super(fragment);
    }

    @Override
    final void enter(Transition coordinator) {
        // The first view gets two values, the second gets one value of 50, and the rest use the
        // builder's defaults. Only the first view's second value differs between the two
        // directions: 350 here, 0 on exit.
        TransitionBuilder.enter(this, coordinator)
                .add(firstView, 600, 350)
                .add(secondView, 50)
                .add(thirdView)
                .add(fourthView)
                .add(fifthView);
    }

    @Override
    final void exit(Transition coordinator) {
        TransitionBuilder.exit(this, coordinator)
                .add(firstView, 600, 0)
                .add(secondView, 50)
                .add(thirdView)
                .add(fourthView)
                .add(fifthView);
    }
}
