/*
 * Adds five no-argument actions to MenuListener for the host to implement.
 */
package unnamed;

/**
 * The actions that the main menu hands to the activity.
 */
public interface OperaMenuHost extends MenuListener {
    void onDownloadsPressed();

    void openNewTabFromMenu();

    void openPrivateTab();

    void onStopPressed();

    void showTopSites();
}
