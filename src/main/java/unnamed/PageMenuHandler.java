package unnamed;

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
        Tab tab = activity.tabManager.getActiveTab();
        switch (textId) {
            case 2131361928:
                BrowserActivity.openBookmarks(activity);
                break;
            case 2131362480:
                activity.addCurrentPageToFavorites(null);
                break;
            case 2131362479:
                activity.createShortcutWithIcon(delegate.getCurrentTitle(), tab.getUrl());
                break;
            case 2131362478:
                BrowserActivity.showShareDialog(activity, delegate.getCurrentTitle(), tab.getUrl());
                break;
            case 2131362877:
                delegate.showFindInPage();
                break;
            case 2131362888:
                // The desktop site setting applies to every page, so the page loads again.
                com.opera.android.settings.SettingsManager settings = AppServices.createLocationHelper();
                settings.putBoolean("desktop_site", !settings.getBoolean("desktop_site"));
                BrowserActivity.reloadActiveTab(activity);
                break;
            default:
                break;
        }
    }
}
