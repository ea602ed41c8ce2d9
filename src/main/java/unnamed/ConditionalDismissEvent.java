/*
 * Carries one flag, fixed when the event is built, saying whether the target is visible.
 */
package unnamed;

/**
 * Asks hint popups to go away unless what they point at is still visible.
 */
public final class ConditionalDismissEvent {
    public final boolean visible;

    public ConditionalDismissEvent(boolean visible) {
        this.visible = visible;
    }
}
