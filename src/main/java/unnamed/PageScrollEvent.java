/*
 * Event carrying how far a page was scrolled, as an int amount.
 */
package unnamed;

public class PageScrollEvent {
    public final int amount;

    public PageScrollEvent(int amount) {
        this.amount = amount;
    }
}
