/*
 * Tracks whether the tab gallery is up and puts the toolbars back when it closes. Showing is read
 * from the container's shown flag, and a null container counts as hidden. A tab made between
 * beginTabCreation and finishTabCreation closes the gallery, so beginTabCreation must run before
 * the tab is created. hide undoes the gallery's changes: it shows the top toolbar, restores the
 * bottom toolbar from the saved state and then clears that state.
 */
package unnamed;

import com.opera.android.bar.TopToolbarContainer;
import com.opera.android.tabui.TabGalleryContainer;
import com.opera.android.tabui.TabGalleryModeToolbar;
import com.opera.android.tabui.TabGalleryToolbar;

/**
 * Shows and hides the tab gallery, and hides the toolbars while it is shown.
 */
public final class TabGalleryController {
    final BottomToolBarManager toolBarManager;
    final TopToolbarContainer topToolbar;
    final UiManager uiManager;
    public TabGalleryListener listener;
    public TabGalleryRenderer renderer;
    public TabGalleryContainer container;
    public TabGalleryToolbar toolbar;
    public TabGalleryModeToolbar modeToolbar;
    boolean animateEntry;
    ToolBarState savedToolbarState;
    private boolean creatingTab;

    TabGalleryController(BottomToolBarManager toolBarManager, TopToolbarContainer topToolbar, UiManager uiManager) {
        this.toolBarManager = toolBarManager;
        this.topToolbar = topToolbar;
        this.uiManager = uiManager;
    }

    public final boolean isShowing() {
        return container != null && container.shown;
    }

    /** The gallery shows the tabs to pick from, rather than animating in or out. */
    final boolean isGalleryMode() {
        // Needs renderer to be set whenever the container is shown, or this throws; it is false
        // while the scene animates.
        return isShowing() && !renderer.scene.isAnimating();
    }

    final void beginTabCreation() {
        creatingTab = true;
    }

    /**
     * A tab made while the gallery is open is the one the gallery closes onto.
     */
    final void finishTabCreation(Tab tab) {
        if (creatingTab) {
            // Cleared even for a null tab, so a failed creation does not close the gallery when a
            // later tab arrives.
            creatingTab = false;
            if (tab != null && isShowing()) {
                hide();
            }
        }
    }

    public final void hide() {
        if (isShowing()) {
            container.hide();
            topToolbar.show();
            toolBarManager.restore(savedToolbarState);
            savedToolbarState = null;
            animateEntry = false;
        }
    }
}
