/*
 * Captures a tab's thumbnail when run, but only if the tab is still open and the activity is not
 * finishing.
 */
package unnamed;

/**
 * Takes the preview of a tab for the tab gallery, unless the tab has closed meanwhile.
 */
final class TabPreviewRunnable implements Runnable {
    private final BrowserActivity activity;
    private final Tab tab;

    TabPreviewRunnable(BrowserActivity activity, Tab tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void run() {
        // Checked at run time, because either state can change between construction and run.
        if (!tab.isClosed() && !activity.isFinishing()) {
            tab.captureThumbnail();
        }
    }
}
