/*
 * Looks up the tab list's active tab on every call rather than caching it, so it always follows
 * tab switches.
 */
package unnamed;

/**
 * The tab the start page opens its links in: the active one.
 */
final class StartPageTabSource {
    private final TabList tabs;

    StartPageTabSource(TabList tabs) {
        this.tabs = tabs;
    }

    final Tab getTab() {
        return tabs.getActiveTab();
    }
}
