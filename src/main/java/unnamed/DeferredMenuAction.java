package unnamed;

/**
 * Run once the main menu has closed: shows the page menu anchored at the menu button.
 */
final class DeferredMenuAction implements Runnable {
    private final BrowserActivity activity;

    DeferredMenuAction(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        android.view.View anchor = activity.findViewById(2131887121);
        if (anchor != null) {
            BrowserActivity.showPageMenu(activity, anchor);
        }
    }
}
