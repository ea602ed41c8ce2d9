package unnamed;

/**
 * Transition on tablets from the terms screen to the welcome screen.
 */
final class TransitionUtils$1 extends TransitionPair<FadeTransition, FadeTransition> {
    TransitionUtils$1() {
        super(FadeTransition::new, FadeTransition::new);
    }
}
