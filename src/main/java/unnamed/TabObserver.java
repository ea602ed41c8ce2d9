/*
 * TabList sends onTabRemoved after a replacement is active, and may send onTabSelected with null.
 */
package unnamed;

/**
 * Told when tabs are added, removed, replaced or selected.
 */
public interface TabObserver {
    void onTabAdded(Tab tab);

    void onTabRemoved(Tab tab, int index, boolean animate);

    void onTabReplaced(Tab tab, Tab replacement);

    void onTabSelected(Tab tab);
}
