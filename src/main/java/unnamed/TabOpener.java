/*
 * Opens a URL as a new tab from an activity, which must be a BrowserActivity or the cast throws.
 */
package unnamed;

import android.app.Activity;

/**
 * Opens a URL in a new tab of the browser activity.
 */
public final class TabOpener {
    private TabOpener() {
    }

    /**
     * Opens the URL in a new tab next to the active one; a background tab is not shown.
     */
    public static Tab open(Activity activity, String url, boolean privateTab, boolean background,
            NavigationSource source, TargetTabMode target) {
        TabList tabs = ((BrowserActivity) activity).tabManager;
        Tab active = tabs.getActiveTab();
        BrowsingMode mode = privateTab ? BrowsingMode.Private : BrowsingMode.Default;
        // With SAME_AS_LAST_ACTIVE and an active tab, that tab's mode wins over privateTab: a
        // private active tab gives a private tab even when privateTab is false.
        if (target == TargetTabMode.SAME_AS_LAST_ACTIVE && active != null) {
            mode = active.getBrowsingMode();
        }
        // The active tab becomes the parent, and no referrer is passed.
        return tabs.openTab(mode, active, !background, url, source, null);
    }
}
