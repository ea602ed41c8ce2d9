/*
 * A statistics record that declares its six fields, 0 to 5, in the constructor.
 */
package unnamed;

/**
 * Statistics of the network: connection type (0) and subtype (1), connection name (2), whether
 * IPv4 (3) and IPv6 (4) addresses exist and whether all addresses are global (5).
 */
public final class NetworkStats extends RecordBase {
    public NetworkStats() {
        super(-1);
        for (int i = 0; i <= 5; i++) {
            declareField(i, 0, true, null);
        }
    }

    public final void put(int index, Object value) {
        // The second argument is 0 for a null value and 1 for any other value, so passing null
        // stores the field with state 0.
        setField(index, value == null ? 0 : 1, value);
    }

    public final void setConnection(String connection) {
        put(2, connection);
    }
}
