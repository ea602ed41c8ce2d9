/*
 * onTopSites refreshes the activity's start page controller when it has one. The urls are not
 * passed on.
 */
package unnamed;

/**
 * Receives the top sites and shows them on the start page.
 */
final class TopSitesCallback {
    private final BrowserActivity activity;

    TopSitesCallback(BrowserActivity activity) {
        this.activity = activity;
    }

    final void onTopSites(java.util.List<String> urls) {
        if (activity.startPageController != null) {
            activity.startPageController.refresh();
        }
    }
}
