/*
 * An immutable pair of a slot number and the timestamp for that slot.
 */
package unnamed;

/**
 * A timestamp for one numbered slot of the session timestamps.
 */
public class TimestampSlotEvent {
    public final int key;
    public final long value;

    public TimestampSlotEvent(int key, long value) {
        this.key = key;
        this.value = value;
    }
}
