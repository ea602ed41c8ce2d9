/*
 * Registers itself with the event dispatcher on construction, in the Main thread mode. Each of
 * four event types maps to calls on the BrowserActivity it holds.
 */
package unnamed;

/**
 * Carries out what the main menu and the toolbars ask for by event: commands, moves in the
 * history and closing the menu. The bottom bar's Back is the browser's own (MainEventHandler),
 * since the bar is there before the menu.
 */
public final class MenuPresenter {
    private final BrowserActivity activity;

    MenuPresenter(BrowserActivity activity) {
        this.activity = activity;
        // Registering in the constructor means events reach the presenter from the moment it
        // exists.
        EventDispatcher.register(this, ThreadMode.Main);
    }

    @Subscribe
    public final void onCommand(MenuCommand command) {
        // The menu is closed before every command, whatever its kind.
        activity.closeMenu();
        switch (command) {
            case OPEN_BOOKMARKS:
                BrowserActivity.openBookmarks(activity);
                break;
            case OPEN_HISTORY:
                HistoryFragment.show(activity);
                break;
            case OPEN_SETTINGS:
                activity.openSettings();
                break;
            case RELOAD:
                BrowserActivity.reloadActiveTab(activity);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public final void onNavigation(NavigationOperation operation) {
        // May be null when no tab is active; only the FORWARD case uses it.
        Tab tab = activity.tabManager.getActiveTab();
        switch (operation.action) {
            case FORWARD:
                // Only FORWARD closes the menu here; FULLSCREEN leaves it as it is.
                activity.closeMenu();
                // Without a tab or forward history, the menu still closes and nothing else
                // happens.
                if (tab != null && tab.canGoForward()) {
                    tab.goForward();
                }
                break;
            case FULLSCREEN:
                BrowserActivity.enterFullscreen(activity);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public final void onOpenPanel(OpenPanelEvent event) {
        activity.closeMenu();
        BrowserActivity.showTabsMenu(activity);
    }

    @Subscribe
    public final void onMenuDismiss(MenuDismissEvent event) {
        activity.closeMenu();
    }
}
