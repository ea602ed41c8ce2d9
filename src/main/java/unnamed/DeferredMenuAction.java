/*
 * Runnable that opens the page menu anchored at the activity's tabs menu anchor view.
 */
package unnamed;

import com.opera.android.R;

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
        android.view.View anchor = activity.findViewById(R.id.tabs_menu_anchor);
        // The anchor view may be missing from the current layout; in that case no menu is shown.
        if (anchor != null) {
            BrowserActivity.showPageMenu(activity, anchor);
        }
    }
}
