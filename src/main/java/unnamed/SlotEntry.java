/*
 * An immutable value for one slot. SlotPlan's fixed and repeating factories build it, and the
 * fixed ones get an interval of 0.
 */
package unnamed;

/**
 * One slot of a slot plan: its position, the distance to the next repeat (0 for a fixed slot)
 * and what goes in it.
 */
public final class SlotEntry<T> {
    public final int position;
    public final int interval;
    public final T value;

    public SlotEntry(int position, int interval, T value) {
        this.position = position;
        this.interval = interval;
        this.value = value;
    }
}
