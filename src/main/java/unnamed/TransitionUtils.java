/*
 * Static helpers: one resets a view to rest after animation, and four ready-made pairs each pass
 * constructor references as the exit and enter step factories.
 */
package unnamed;

import android.view.View;

/**
 * Helpers of the start-up screen transitions.
 */
final class TransitionUtils {
    private TransitionUtils() {
    }

    /** Stops a view's animation and puts it back at rest, fully shown. */
    static void resetView(View view) {
        // The animation is cancelled first so it cannot keep overwriting the alpha and translation
        // set after it.
        if (view != null) {
            view.animate().cancel();
            view.setAlpha(1f);
            view.setTranslationY(0f);
        }
    }

    /**
     * Transition on tablets from the terms screen to the welcome screen.
     */
    static final class TermsToWelcomeTransition extends TransitionPair<FadeTransition, FadeTransition> {
        TermsToWelcomeTransition() {
            // Each constructor reference serves as Factory.create, so every step is built from the
            // fragment it animates, and the exit step only when a previous view exists.
            super(FadeTransition::new, FadeTransition::new);
        }
    }

    /**
     * Transition on tablets from the terms screen to the ad blocking screen.
     */
    static final class TermsToAdsTransition extends TransitionPair<FadeTransition, SlideInTransition> {
        TermsToAdsTransition() {
            super(FadeTransition::new, SlideInTransition::new);
        }
    }

    /**
     * Transition on tablets from the terms screen to the personalized ads screen.
     */
    static final class TermsToPersonalizedAdsTransition extends TransitionPair<FadeTransition, ViewStep> {
        TermsToPersonalizedAdsTransition() {
            super(FadeTransition::new, ViewStep::new);
        }
    }

    /**
     * Slides the new screen in over the one before, which stays as it is.
     */
    static final class SlideOverTransition extends TransitionPair<ViewStep, SlideInTransition> {
        SlideOverTransition() {
            super(ViewStep::new, SlideInTransition::new);
        }
    }
}
