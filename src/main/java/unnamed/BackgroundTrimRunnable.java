package unnamed;

/**
 * Run when the app goes to the background: drops cached tab previews of the activity.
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
