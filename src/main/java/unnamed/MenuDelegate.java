/*
 * The boolean and title methods read the page's state, and the void methods act on the page.
 */
package unnamed;

/**
 * What the page menu asks of the activity about the current page.
 */
public interface MenuDelegate {
    boolean canReload();

    boolean canSavePage();

    boolean isStartPage();

    boolean canCreateShortcut();

    String getCurrentTitle();

    void saveCurrentPageSnapshot();

    void showPageInfo();

    void showFindInPage();
}
