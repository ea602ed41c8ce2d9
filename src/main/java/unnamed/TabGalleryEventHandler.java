/*
 * Refreshes the gallery container's list on each TabEvent, but only while it is shown.
 */
package unnamed;

import com.opera.android.tabui.TabGalleryContainer;

/**
 * Lists the tabs of the shown gallery again when a tab changes.
 */
final class TabGalleryEventHandler {
    private final TabGalleryContainer container;

    TabGalleryEventHandler(TabGalleryContainer container, byte unused) {
        this.container = container;
    }

    @Subscribe
    public final void onTabEvent(TabEvent event) {
        // A hidden container is left untouched.
        if (container.shown) {
            container.update();
        }
    }
}
