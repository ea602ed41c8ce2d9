package unnamed;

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
            case 2131361889:
                listener.createTab(BrowsingMode.Default, active);
                break;
            case 2131362518:
                listener.openPrivateTab();
                break;
            case 2131361978:
                if (active != null) {
                    BrowserActivity.closeTab(activity, active);
                }
                break;
            case 2131361980:
                for (Tab tab : new ArrayList<>(activity.tabManager.getTabs())) {
                    BrowserActivity.closeTab(activity, tab);
                }
                break;
            default:
                break;
        }
    }
}
