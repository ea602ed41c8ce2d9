package unnamed;

/**
 * Tells that a browsing session has started.
 */
public final class SessionEvent {
}
