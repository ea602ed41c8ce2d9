package unnamed;

/**
 * Where an EventLog writes.
 */
public final class EventLogSink {
}
