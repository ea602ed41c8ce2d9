/*
 * The tab bar's three calls: switch to a tab, create one from a mode and a parent tab, and open
 * the tabs menu at an anchor view.
 */
package unnamed;

import android.view.View;

/**
 * Receives the tab bar's clicks.
 */
public interface TabBarListener {
    void switchToTab(Tab tab);

    Tab createTab(BrowsingMode mode, Tab parent);

    /**
     * @param count the number of tabs
     */
    void showTabsContextMenu(View anchor, int count);
}
