/*
 * Keeps a reference to the activity on behalf of the search sidebar.
 */
package unnamed;

/**
 * What the search sidebar asks of the activity; a committed query is opened by the omnibar itself.
 */
final class SidebarCallbacks {
    private final BrowserActivity activity;

    SidebarCallbacks(BrowserActivity activity) {
        this.activity = activity;
    }
}
