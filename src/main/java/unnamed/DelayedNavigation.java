/*
 * Runnable that replays a saved navigation record on its tab, but only while that record is still
 * the tab's current one.
 */
package unnamed;

/**
 * A navigation held back while its tab was loading in the foreground; it runs once the tab
 * leaves the foreground, unless a newer navigation came first.
 */
final class DelayedNavigation implements Runnable {
    private final BrowserTabController tab;
    private final NavigationRecord record;
    private final PageInfo pageInfo;

    private DelayedNavigation(BrowserTabController tab, NavigationRecord record, PageInfo pageInfo) {
        this.tab = tab;
        this.record = record;
        this.pageInfo = pageInfo;
    }

    /**
     * Package-visible constructor that forwards to the private one.
     */
    DelayedNavigation(BrowserTabController tab, NavigationRecord record, PageInfo pageInfo, byte unused) {
        this(tab, record, pageInfo);
    }

    @Override
    public void run() {
        // A reference comparison: a newer navigation puts a different object into currentRecord,
        // so this stale run then does nothing.
        if (tab.currentRecord == record) {
            tab.navigateTo(record);
        }
    }
}
