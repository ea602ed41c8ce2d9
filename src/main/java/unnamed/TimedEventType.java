package unnamed;

/**
 * Kinds of timed values posted for statistics.
 */
public enum TimedEventType {
    TRAFFIC, BACKGROUND
}
