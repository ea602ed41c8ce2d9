/*
 * A deferred task that holds its activity. When run, it first resets the toolbar state and then
 * updates the root view state.
 */
package unnamed;

/**
 * Runs after the splash view is gone: the toolbar state and the start page are brought up to
 * date.
 */
final class SplashRemovedRunnable implements Runnable {
    private final BrowserActivity activity;

    SplashRemovedRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BrowserActivity.resetToolbarState(activity);
        activity.updateRootViewState();
    }
}
