package unnamed;

/**
 * Asks the native platform to write out what it holds.
 */
public final class FlushEvent {
}
