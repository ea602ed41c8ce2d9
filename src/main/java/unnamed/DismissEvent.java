package unnamed;

/**
 * Asks hint popups to go away.
 */
public final class DismissEvent {
}
