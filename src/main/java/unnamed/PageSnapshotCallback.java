package unnamed;

/**
 * Receives the snapshot of a page and saves it as an offline page.
 */
final class PageSnapshotCallback {
    private final BrowserActivity activity;
    private final Tab tab;

    PageSnapshotCallback(BrowserActivity activity, Tab tab) {
        this.activity = activity;
        this.tab = tab;
    }

    final void onSnapshot(String path) {
        if (path != null) {
            BrowserActivity.saveCurrentPage(activity, tab.getTitle());
        }
    }
}
