/*
 * A runnable that opens the find bar for the active tab, and does nothing when the activity has no
 * find-in-page object.
 */
package unnamed;

/**
 * Run once the main menu has closed: shows the find-in-page bar.
 */
final class FindInPageOpener implements Runnable {
    private final BrowserActivity activity;

    FindInPageOpener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.findInPage != null) {
            activity.findInPage.open(activity.tabManager.getActiveTab());
        }
    }
}
