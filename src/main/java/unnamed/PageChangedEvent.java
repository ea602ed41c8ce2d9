/*
 * Immutable event wrapping one PageInfo, fixed at construction.
 */
package unnamed;

public class PageChangedEvent {
    public final PageInfo page;

    public PageChangedEvent(PageInfo page) {
        this.page = page;
    }
}
