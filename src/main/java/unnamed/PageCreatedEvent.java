/*
 * Immutable event pairing a Tab with a BrowserPage, both fixed at construction.
 */
package unnamed;

/**
 * Posted when a tab gets a new page.
 */
public final class PageCreatedEvent {
    public final Tab tab;
    public final BrowserPage page;

    public PageCreatedEvent(Tab tab, BrowserPage page) {
        this.tab = tab;
        this.page = page;
    }
}
