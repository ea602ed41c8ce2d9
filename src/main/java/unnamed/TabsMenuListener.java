/*
 * Forwards a tab picked in the popup to the activity's switchToTab.
 */
package unnamed;

/**
 * A tab picked in the tabs popup becomes the active one.
 */
final class TabsMenuListener {
    private final BrowserActivity activity;

    TabsMenuListener(BrowserActivity activity) {
        this.activity = activity;
    }

    final void onTabPicked(Tab tab) {
        activity.switchToTab(tab);
    }
}
