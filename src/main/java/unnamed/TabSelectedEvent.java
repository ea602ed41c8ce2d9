/*
 * Carries a selected tab's id, page info, navigation source and a restored flag; all four are
 * stored as given, with no check.
 */
package unnamed;

public class TabSelectedEvent {
    public final int tabId;
    public final PageInfo page;
    public final NavigationSource reason;
    public final boolean restored;

    public TabSelectedEvent(int tabId, PageInfo page, NavigationSource reason, boolean restored) {
        this.tabId = tabId;
        this.page = page;
        this.reason = reason;
        this.restored = restored;
    }
}
