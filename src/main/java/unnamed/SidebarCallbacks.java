package unnamed;

/**
 * What the search sidebar asks of the activity: a committed query is opened like a typed one.
 */
final class SidebarCallbacks {
    private final BrowserActivity activity;

    SidebarCallbacks(BrowserActivity activity) {
        this.activity = activity;
    }

    final void onQueryCommitted(String query) {
        activity.onUrlEntered(query, NavigationSource.SearchQuery);
    }
}
