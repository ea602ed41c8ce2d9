/*
 * Tags a download with the browsing mode of the tab it came from.
 */
package unnamed;

/**
 * Where a download was started from: a normal or a private tab.
 */
public enum DownloadSource {
    PAGE,
    PRIVATE_PAGE;

    /** The source of a download started now, from the active tab. */
    public static DownloadSource current() {
        Tab tab = ServiceLocator.getActivityTracker().getActiveTab();
        // With no active tab, the download counts as started from a normal page.
        return tab != null && tab.getBrowsingMode() == BrowsingMode.Private ? PRIVATE_PAGE : PAGE;
    }
}
