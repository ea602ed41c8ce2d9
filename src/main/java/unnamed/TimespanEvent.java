/*
 * An immutable carrier of one timespan's start, end, duration, type, count, total and offsets. The
 * offsets array is stored as passed, so later changes by the caller show through.
 */
package unnamed;

public class TimespanEvent {
    public final long start;
    public final long end;
    public final long duration;
    public final String type;
    public final int count;
    public final long total;
    public final int[] offsets;

    public TimespanEvent(long start, long end, long duration, String type, int count, long total, int[] offsets) {
        this.start = start;
        this.end = end;
        this.duration = duration;
        this.type = type;
        this.count = count;
        this.total = total;
        this.offsets = offsets;
    }
}
