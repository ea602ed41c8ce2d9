/*
 * Runnable that clears the activity's tab thumbnailer cache, and does nothing if the thumbnailer
 * has not been made yet.
 */
package unnamed;

/**
 * Waits on a startup milestone, then drops the tab previews cached until then.
 */
final class BackgroundTrimRunnable implements Runnable {
    private final BrowserActivity activity;

    BackgroundTrimRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.tabThumbnailer != null) {
            activity.tabThumbnailer.cache.clear();
        }
    }
}
