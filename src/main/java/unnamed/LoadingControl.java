/*
 * A static helper that stops the active tab's page load, and does nothing when no tab is active.
 */
package unnamed;

/**
 * Stops the page load of the active tab.
 */
public final class LoadingControl {
    private LoadingControl() {
    }

    public static void stop() {
        Tab tab = ServiceLocator.getActivityTracker().getActiveTab();
        if (tab != null) {
            tab.stopLoading();
        }
    }
}
