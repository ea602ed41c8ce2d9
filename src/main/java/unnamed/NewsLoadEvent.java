/*
 * An event carrying a duration as a long, fixed at construction.
 */
package unnamed;

public class NewsLoadEvent {
    public final long duration;

    public NewsLoadEvent(long duration) {
        this.duration = duration;
    }
}
