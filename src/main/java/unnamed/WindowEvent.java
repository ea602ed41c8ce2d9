package unnamed;

/**
 * Tells that the window of the app has changed.
 */
public final class WindowEvent {
}
