/*
 * Static checks on tabs.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Facts about tabs.
 */
public final class TabUtils {
    private TabUtils() {
    }

    /** Whether the tab can be given a new page: it is not loading and shows nothing of its own. */
    public static boolean isReadyForUse(Tab tab) {
        // TextUtils.isEmpty treats null as empty, so a tab with no URL that is not loading counts
        // as ready.
        return !tab.isLoading() && (TextUtils.isEmpty(tab.getUrl()) || tab.isStartPage());
    }
}
