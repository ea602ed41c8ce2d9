/*
 * Event carrying whether a headline finished rendering completely.
 */
package unnamed;

public class HeadlineRenderedEvent {
    public final boolean complete;

    public HeadlineRenderedEvent(boolean complete) {
        this.complete = complete;
    }
}
