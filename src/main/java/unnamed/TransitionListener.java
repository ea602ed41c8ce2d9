/*
 * Single callback signalling that a postponed enter transition may now run.
 */
package unnamed;

/**
 * Told when a fragment's postponed enter transition may start.
 */
public interface TransitionListener {
    void onStartEnterTransition();
}
