/*
 * An event carrying a duration value, fixed when it is constructed.
 */
package unnamed;

public class NewsTimeEvent {
    public final long duration;

    public NewsTimeEvent(long duration) {
        this.duration = duration;
    }
}
