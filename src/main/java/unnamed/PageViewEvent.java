/*
 * Event pairing a page's info with an int amount.
 */
package unnamed;

public class PageViewEvent {
    public final PageInfo page;
    public final int amount;

    public PageViewEvent(PageInfo page, int amount) {
        this.page = page;
        this.amount = amount;
    }
}
