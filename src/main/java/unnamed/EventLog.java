/*
 * Holds the sink it was built with and nothing else.
 */
package unnamed;

public final class EventLog {
    final EventLogSink sink;

    public EventLog(EventLogSink sink) {
        this.sink = sink;
    }
}
