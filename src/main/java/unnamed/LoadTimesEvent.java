/*
 * An immutable event with a start and an end long value.
 */
package unnamed;

public class LoadTimesEvent {
    public final long start;
    public final long end;

    public LoadTimesEvent(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
