/*
 * Final startup step, run against the activity. It removes the splash view, schedules the legacy
 * render workaround, refreshes the feed when a start page exists, and marks a memory trimmer
 * milestone.
 */
package unnamed;

/**
 * The last startup step, posted once the UI is set up: removes the splash view and starts
 * the work that waits for the first frame.
 */
final class DelayedStartupRunnable implements Runnable {
    private final BrowserActivity activity;

    DelayedStartupRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BrowserActivity.removeSplashView(activity);
        BrowserActivity.scheduleLegacyRenderWorkaround(activity);
        // The feed exists only once a start page controller has been created; otherwise the
        // refresh is skipped.
        if (activity.startPageController != null) {
            BrowserActivity.refreshFeed();
        }
        // The startup milestone that deferred work waits for.
        MemoryTrimmer.markDone(524288);
    }
}
