/*
 * The two kinds are plain int constants, not an enum.
 */
package unnamed;

/**
 * Kinds of timed values posted for statistics.
 */
final class TimedEventType {
    static final int TRAFFIC = 0;
    static final int BACKGROUND = 1;

    private TimedEventType() {
    }
}
