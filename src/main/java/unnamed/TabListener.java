/*
 * TabList calls onTabClosed just after removing the tab from the list, and onTabDestroyed after
 * destroying it.
 */
package unnamed;

/**
 * Told about the life of tabs: switched, loaded, closed and destroyed.
 */
public interface TabListener {
    void onTabSwitched(Tab fromTab, Tab toTab);

    void onTabLoaded(Tab tab, int loadingStatus, boolean isError);

    void onTabClosed(Tab tab);

    void onTabDestroyed(Tab tab);
}
