/*
 * The gallery's choices arrive here; the renderer's listener starts as the BrowserActivity.
 */
package unnamed;

/**
 * Receives what the user picks in the tab gallery.
 */
public interface TabGalleryListener {
    void switchToTab(Tab tab);

    Tab createTab(BrowsingMode mode, Tab parent);

    void openNewTabFromMenu();
}
