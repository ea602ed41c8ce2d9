/*
 * Immutable pair of an int type and a long timestamp; the byte constructor only delegates to the
 * private one.
 */
package unnamed;

class IdLongPair {
    public final int type;
    public final long timestamp;

    private IdLongPair(int type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    IdLongPair(int type, long timestamp, byte marker) {
        this(type, timestamp);
    }
}
