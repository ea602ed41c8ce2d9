/*
 * Builds the enter and exit animations of a fragment's five views through TransitionBuilder,
 * adding them in order from the first view to the fifth.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * Animation step in which the views slide in one after another, with long gaps, and leave the
 * same way.
 */
final class SlideInTransition extends AnimationStep {
    SlideInTransition(Fragment fragment) {
        super(fragment);
    }

    @Override
    final void enter(Transition coordinator) {
        // The first view takes two numbers and the second one number. The last three take none, so
        // they rely on what the builder does when numbers are left out.
        TransitionBuilder.enter(this, coordinator)
                .add(firstView, 500, 350)
                .add(secondView, 100)
                .add(thirdView)
                .add(fourthView)
                .add(fifthView);
    }

    @Override
    final void exit(Transition coordinator) {
        // Leaving gives the first view 400 and 0 where entering gave 500 and 350; the other four
        // views are added as on entry.
        TransitionBuilder.exit(this, coordinator)
                .add(firstView, 400, 0)
                .add(secondView, 100)
                .add(thirdView)
                .add(fourthView)
                .add(fifthView);
    }
}
