/*
 * Immutable event holding one int offset, set once by the constructor.
 */
package unnamed;

/**
 * Posted when a relayout moves the page's vertical scroll offset to top.
 */
public class OffsetChangedEvent {
    public final int top;

    public OffsetChangedEvent(int top) {
        this.top = top;
    }
}
