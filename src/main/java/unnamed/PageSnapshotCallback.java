/*
 * Saves the tab's current page offline through BrowserActivity, under the title the tab has at the
 * moment onSnapshot runs.
 */
package unnamed;

/**
 * Told that a page can be saved, saves it as an offline page under its title.
 */
final class PageSnapshotCallback {
    private final BrowserActivity activity;
    private final Tab tab;

    PageSnapshotCallback(BrowserActivity activity, Tab tab) {
        this.activity = activity;
        this.tab = tab;
    }

    final void onSnapshot() {
        BrowserActivity.saveCurrentPage(activity, tab.getTitle());
    }
}
