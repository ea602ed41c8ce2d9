package unnamed;

/**
 * Asks the native platform to start over.
 */
public final class ResetEvent {
}
