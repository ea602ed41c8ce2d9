/*
 * An event carrying one boolean flag fixed at construction.
 */
package unnamed;

/**
 * Asks hint popups to go away when its flag is set.
 */
public final class FlaggedEvent {
    public final boolean enabled;

    public FlaggedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
