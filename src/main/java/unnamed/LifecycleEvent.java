/*
 * An immutable event object that carries a single LifecycleTransition value.
 */
package unnamed;

/**
 * Reports that the app moves to the foreground or the background.
 */
public final class LifecycleEvent {
    public final LifecycleTransition transition;

    public LifecycleEvent(LifecycleTransition transition) {
        this.transition = transition;
    }
}
