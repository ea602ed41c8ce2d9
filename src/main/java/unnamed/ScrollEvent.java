/*
 * An immutable scroll report that can be built only through create, which passes its four values
 * straight to the private constructor.
 */
package unnamed;

/**
 * Posted when a page scrolls vertically by deltaY; awayFromBottom tells whether a hideable bar may
 * hide.
 */
public class ScrollEvent {
    public final boolean atTop;
    public final int deltaY;
    public final boolean userScroll;
    public final boolean awayFromBottom;

    private ScrollEvent(boolean atTop, int deltaY, boolean userScroll, boolean awayFromBottom) {
        this.atTop = atTop;
        this.deltaY = deltaY;
        this.userScroll = userScroll;
        this.awayFromBottom = awayFromBottom;
    }

    /**
     * The three booleans are not adjacent, but they still share one type, so swapping atTop,
     * userScroll or awayFromBottom compiles without warning.
     */
    public static ScrollEvent create(boolean atTop, int deltaY, boolean userScroll, boolean awayFromBottom) {
        return new ScrollEvent(atTop, deltaY, userScroll, awayFromBottom);
    }
}
