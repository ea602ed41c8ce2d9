/*
 * An event carrying a depth and a height, both longs.
 */
package unnamed;

public class ScrollDepthEvent {
    public final long depth;
    public final long height;

    public ScrollDepthEvent(long depth, long height) {
        this.depth = depth;
        this.height = height;
    }
}
