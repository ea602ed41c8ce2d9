/*
 * Immutable pairing of an int position with a long timestamp.
 */
package unnamed;

public class SizedTimestamp {

    public final int position;
    public final long timestamp;

    public SizedTimestamp(int position, long timestamp) {
        this.position = position;
        this.timestamp = timestamp;
    }
}
