/*
 * Interface the tabs use to reach the browser around them. Pages are made by createPage from a
 * type and browsing mode. getDefaultPageType chooses a type from a URL, referrer and source,
 * adjustPageType takes a type already chosen, and rememberPageType records one for a URL. Tab and
 * page changes come back through the on-callbacks, and requests that need the UI are handed over
 * together with the tab asking.
 */
package unnamed;

import android.net.Uri;

/**
 * The browser's side of its tabs: it makes their pages, shows what they ask for (dialogs,
 * controllers, permission requests, modal dialogs, full screen, the file chooser), knows the size of the page area
 * and is told when a tab or its page changes.
 */
public interface BrowserAdapter {
    BrowserPage createPage(PageType pageType, BrowsingMode mode);

    BrowsingMode getBrowsingMode();

    PageType getDefaultPageType(String url, String referrer, NavigationSource source);

    PageType adjustPageType(String url, String referrer, PageType pageType);

    void rememberPageType(String url, PageType pageType);

    TabProvider getTabProvider(Uri uri);

    TabProvider getDefaultTabProvider();

    void registerTab(NavigationTab view);

    int getViewWidth();

    int getViewHeight();

    void requestThumbnail(PageLoadCallback callback);

    void onTabUpdated(Tab tab);

    void onPageSwapped(Tab tab);

    void onTabPaused();

    void onTabResumed();

    void refreshViews();

    void openTab(Tab parent, Tab tab, boolean foreground);

    void showController(Tab tab, ControllerSettings settings);

    void showDialog(Tab tab, DialogProvider dialog, int dialogType);

    void showModal(Tab tab, ModalDialog modal);

    void showPermissionRequest(PendingPermission permission);

    void runTask(Tab tab, UiTask task, boolean immediate);

    void requestResources(String[] resources, boolean storeDecision, ResultListener listener);

    boolean handleNavigation(Tab tab, NavigationFlags flags);

    void setFullscreen(boolean fullscreen);

    void requestFile(FileRequestType type, boolean multiple, FileChooserCallback callback);
}
