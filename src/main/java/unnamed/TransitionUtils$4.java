package unnamed;

/**
 * Slides the new screen in over the one before, which stays as it is.
 */
final class TransitionUtils$4 extends TransitionPair<ViewStep, SlideInTransition> {
    TransitionUtils$4() {
        super(ViewStep::new, SlideInTransition::new);
    }
}
