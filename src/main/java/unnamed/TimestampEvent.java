/*
 * Immutable event carrying one timestamp, posted by TimeSyncListener.
 */
package unnamed;

class TimestampEvent {
    public final long timestamp;

    private TimestampEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    TimestampEvent(long timestamp, byte marker) {
        this(timestamp);
    }
}
