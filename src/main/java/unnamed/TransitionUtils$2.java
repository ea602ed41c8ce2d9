package unnamed;

/**
 * Transition on tablets from the terms screen to the ad blocking screen.
 */
final class TransitionUtils$2 extends TransitionPair<FadeTransition, SlideInTransition> {
    TransitionUtils$2() {
        super(FadeTransition::new, SlideInTransition::new);
    }
}
