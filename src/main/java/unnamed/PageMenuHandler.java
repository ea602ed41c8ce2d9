/*
 * Dispatches a page menu tap by the string resource id of the item, acting through the activity
 * and the MenuDelegate. The active tab supplies the address for the shortcut and share items.
 */
package unnamed;

import com.opera.android.R;

/**
 * The items of the page menu.
 */
final class PageMenuHandler implements MenuPopup.Handler {
    final BrowserActivity activity;
    private final MenuDelegate delegate;

    PageMenuHandler(BrowserActivity activity, MenuDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onItemClicked(int textId) {
        // The tab is fetched before the switch, even for items that never use it.
        Tab tab = activity.tabManager.getActiveTab();
        switch (textId) {
            case R.string.page_menu_add_to_bookmarks:
                BrowserActivity.openBookmarks(activity);
                break;
            case R.string.page_menu_add_to_favorites:
                activity.addCurrentPageToFavorites(null);
                break;
            case R.string.page_menu_add_to_home_screen:
                // Both the shortcut and the share item take the title from the delegate, not from
                // the tab.
                activity.createShortcutWithIcon(delegate.getCurrentTitle(), tab.getUrl());
                break;
            case R.string.page_menu_share:
                BrowserActivity.showShareDialog(activity, delegate.getCurrentTitle(), tab.getUrl());
                break;
            case R.string.page_menu_find_in_page:
                delegate.showFindInPage();
                break;
            case R.string.page_menu_desktop_site:
                // The desktop site setting applies to every page, so the page loads again.
                com.opera.android.settings.SettingsManager settings = AppServices.createLocationHelper();
                // Reads the current value and writes its negation, so false becomes true and true
                // becomes false.
                settings.putBoolean("desktop_site", !settings.getBoolean("desktop_site"));
                BrowserActivity.reloadActiveTab(activity);
                break;
            // Ids not listed above are ignored.
            default:
                break;
        }
    }
}
