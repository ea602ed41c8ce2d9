/*
 * When run, brings the omnibar and progress bar in line with a tab, if that tab is still the
 * active one.
 */
package unnamed;

/**
 * Brings the omnibar and progress bar up to date with a tab that changed, if it is the active
 * one.
 */
final class TabUpdateRunnable implements Runnable {
    private final BrowserActivity activity;
    private final Tab tab;

    TabUpdateRunnable(BrowserActivity activity, Tab tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void run() {
        // Checked at run time: a tab that is no longer active, or a missing manager, changes
        // nothing.
        if (activity.tabManager != null && activity.tabManager.getActiveTab() == tab) {
            BrowserActivity.updateOmniBarUrl(activity, tab);
            BrowserActivity.updateProgressBarForTab(activity, tab);
            // A start page shows speed dial if its controller exists; any other page closes the
            // overlay.
            if (!tab.isStartPage()) {
                activity.closeSpeedDialOverlay();
            } else if (activity.speedDialController != null) {
                activity.speedDialController.show();
            }
        }
    }
}
