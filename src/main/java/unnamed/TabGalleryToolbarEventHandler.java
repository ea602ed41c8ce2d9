/*
 * Updates the gallery toolbar on every TabEvent, whether or not the gallery is shown.
 */
package unnamed;

import com.opera.android.tabui.TabGalleryToolbar;

/**
 * Brings the gallery toolbar up to date when a tab changes.
 */
final class TabGalleryToolbarEventHandler {
    private final TabGalleryToolbar toolbar;

    TabGalleryToolbarEventHandler(TabGalleryToolbar toolbar, byte unused) {
        this.toolbar = toolbar;
    }

    @Subscribe
    public final void onTabEvent(TabEvent event) {
        // Unlike the container's handler, there is no shown check here.
        toolbar.update();
    }
}
