/*
 * Event object that carries one immutable long duration.
 */
package unnamed;

public class VideoLoadEvent {
    public final long duration;

    public VideoLoadEvent(long duration) {
        this.duration = duration;
    }
}
