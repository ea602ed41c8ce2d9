package unnamed;

/**
 * Transition on tablets from the terms screen to the personalized ads screen.
 */
final class TransitionUtils$3 extends TransitionPair<FadeTransition, ViewStep> {
    TransitionUtils$3() {
        super(FadeTransition::new, ViewStep::new);
    }
}
