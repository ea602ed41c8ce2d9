/*
 * BrowserActivity implements this; TabMenuHandler calls it as its listener.
 */
package unnamed;

/**
 * Receives the choices of the tab menus.
 */
public interface TabMenuListener {
    Tab createTab(BrowsingMode mode, Tab parent);

    void openPrivateTab();

    void switchToTab(Tab tab);
}
