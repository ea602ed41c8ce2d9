/*
 * Five callbacks: three report events, and an int page state can be set and read back.
 */
package unnamed;

/**
 * Follows the pages of the browser for the statistics: activity, navigations, the state of the
 * current page and the flush of the collected data.
 */
public interface PageListener {
    void onActivity();

    void setPageState(int pageState);

    int getPageState();

    void onNavigation(String url, NavigationSource source);

    void onFlush();
}
