/*
 * Carries the gallery container; only code in this package can build it.
 */
package unnamed;

import com.opera.android.tabui.TabGalleryContainer;

public class TabGalleryShownEvent {
    public final TabGalleryContainer container;

    TabGalleryShownEvent(TabGalleryContainer container) {
        this.container = container;
    }
}
