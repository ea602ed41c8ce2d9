/*
 * Acts on a tabs-menu item by its string resource id, using the activity both as the listener and
 * as the source of tabs. The active tab is read once, before the switch runs.
 */
package unnamed;

import com.opera.android.R;
import java.util.ArrayList;

/**
 * The items of the tabs context menu.
 */
final class TabMenuHandler implements MenuPopup.Handler {
    private final BrowserActivity activity;

    TabMenuHandler(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int textId) {
        TabMenuListener listener = activity;
        Tab active = activity.tabManager.getActiveTab();
        switch (textId) {
            case R.string.new_tab:
                // The new tab's parent is the active tab, which may be null.
                listener.createTab(BrowsingMode.Default, active);
                break;
            case R.string.new_private_tab:
                listener.openPrivateTab();
                break;
            case R.string.close_tab:
                // Does nothing when there is no active tab.
                if (active != null) {
                    BrowserActivity.closeTab(activity, active);
                }
                break;
            case R.string.close_all_tabs:
                // Iterates over a copy, since each close changes the tab list.
                for (Tab tab : new ArrayList<>(activity.tabManager.getTabs())) {
                    BrowserActivity.closeTab(activity, tab);
                }
                break;
            default:
                break;
        }
    }
}
