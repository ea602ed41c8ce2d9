package unnamed;

import com.opera.android.LoadingView;
import com.opera.android.custom_views.PullSpinner;
import com.opera.android.favorites.FavoriteManager;

/**
 * A browser tab: its pages and history, loading, dialogs and state. The names without a page of
 * their own hand on to the page methods.
 */
public interface Tab {
    boolean isReadyForUse();

    NavigationTab getCurrentView();

    boolean hasCurrentView();

    boolean hasPageInfo();

    boolean isShowingOriginal();

    boolean isShowingAlternate();

    boolean isReloadNeeded();

    boolean hasAlternate();

    String getPageInfoName();

    String getPageInfoDescription();

    String getOriginalUrl();

    String getAlternateUrl();

    String getDisplayUrl();

    void switchPageVersion();

    void requestPageVersionSwitch();

    boolean hasDelayedNavigation();

    boolean hasPendingPageInfo();

    PageInfo getPendingPageInfo();

    SecurityState getSecurityState();

    boolean isPageSecure();

    PageType getForegroundPageType();

    int getLoadProgress();

    int getProgressValue();

    int getProgressMax();

    long getPageTimestamp();

    int getNavigationDelta();

    void onProgress(float scale);

    void go(int direction);

    void setProgress(int progress, int max);

    void onPermissionRequest(int type, String origin, PermissionCallback callback, String[] subTypes);

    void onNavigationCommitted(int index, String url, String referrer, String origin, String title, boolean blockPrompts);

    void setLoadingView(LoadingView loadingView);

    void setPullSpinner(PullSpinner pullSpinner);

    void requestThumbnail(PageLoadCallback callback);

    void setCallback(Callback callback);

    void setBrowsingMode(BrowsingMode mode);

    void openInNewTab(BrowserPage page);

    void showController(ControllerSettings settings);

    void setAttachment(Object attachment);

    void performAction(String action);

    void load(String query, String referrer, NavigationSource source);

    void load(String query, String referrer, NavigationSource source, PageInfo pageInfo);

    void search(String content, boolean isSearch, int queryType);

    void showModal(ModalDialog modal);

    void runTask(UiTask task);

    void onContextMenu(MenuRequest task, boolean shouldNavigate, boolean forceRestoreDialogs);

    void setForeground(boolean requested);

    void requestResources(String[] resources, boolean storeDecision, ResultListener listener);

    boolean isRestorable();

    boolean handleNavigation(NavigationFlags flags);

    boolean showAlert(ExternalRequest request, String domain, String address);

    boolean showPrompt(ExternalRequest request, String domain, String address, String certificate);

    boolean showLeavePageDialog(ExternalRequest request, String address, boolean isSecure);

    boolean shouldOverrideUrlLoading(String url, String referrer, boolean isMainFrame, boolean fromUserGesture, boolean handleExternalResources, boolean isOverride);

    boolean isAdPage();

    String getPageUrl();

    String getCurrentAddress();

    String getReferrer();

    String getOrigin();

    boolean isPageLoaded();

    String getTitle();

    String getDisplayTitle();

    boolean saveSnapshot();

    BrowserPage getPage();

    TabSnapshot saveState();

    boolean shouldSkipPrompt();

    boolean wasViewed();

    void markViewed();

    Object getAttachment();

    UrlMatch getCurrentMatch();

    int getTabId();

    int getWindowId();

    void refreshContent();

    void syncHistory();

    ItemHistory getHistory();

    boolean isCaptivePortal();

    void clearCaptivePortal();

    void pause();

    void resume();

    boolean isPaused();

    boolean isCurrentViewBusy();

    PageType getDefaultPageType(String url, String referrer, NavigationSource source);

    void goBack();

    void restorePageState(String savedSearch);

    void setFullscreen(boolean fullscreen);

    boolean canGo(int index);

    boolean showConfirm(ExternalRequest request, String domain, String address);

    void setLoadProgress(int progress);

    void updateAddress(String url);

    void prefetchOriginal(boolean restore);

    boolean canGoBack();

    void setVisible(boolean visible);

    boolean canGoForward();

    boolean hasPageInfoAt(int index);

    void stop();

    void addNavigationDelta(int delta);

    void notifyUrlChange(String url);

    void reload();

    void setWindowId(int windowId);

    void postMessage(String message);

    boolean isLoading();

    boolean isPreloaded();

    boolean matchesSearchText(String text);

    void destroy();

    boolean runScript(String script);

    void onEnterBackground();

    void onEnterForeground();

    void onMemoryPressure();

    void suspendPage();

    void resumePage();

    PageType getPageType();

    BrowsingMode getBrowsingMode();

    boolean hasSelection();

    void clearSelection();

    void invalidateState();

    boolean isForeground();

    void postNavigation();

    void refreshViews();

    Tab asTab();

    boolean isPreview();

    boolean isPinned();

    boolean isVisible();

    ControllerListener createController(ControllerHost host, ControllerSettings settings);

    /** The address of the page shown. */
    default String getUrl() {
        return getPageUrl();
    }

    /** Loads an address; a suggestion counts as a search suggestion, anything else as typed. */
    default void loadUrl(String url, boolean fromTrendingSearch, UrlOrigin origin) {
        NavigationSource source = origin == UrlOrigin.SUGGESTION ? NavigationSource.SearchSuggestion
                : origin == UrlOrigin.SEARCH || fromTrendingSearch ? NavigationSource.SearchQuery : NavigationSource.Typed;
        load(url, null, source);
    }

    default void stopLoading() {
        stop();
    }

    default boolean isBlank() {
        return StringUtils.isBlankUrl(getPageUrl());
    }

    /** A tab is closed once it has left the tab list. */
    default boolean isClosed() {
        return !ServiceLocator.getActivityTracker().tabs.contains(this);
    }

    /** The id under which the tab's page state is stored. */
    default int getStorageId() {
        return getTabId();
    }

    default int getId() {
        return getTabId();
    }

    default BrowsingMode getMode() {
        return getBrowsingMode();
    }

    default NavigationTab getNavigationTab() {
        return getCurrentView();
    }

    default boolean hasDocument() {
        return hasCurrentView();
    }

    default String getDocumentUrl() {
        return getPageUrl();
    }

    default void setPageLoadCallback(PageLoadCallback callback) {
        requestThumbnail(callback);
    }

    /** Captures a fresh thumbnail of the page, which the tab keeps for the gallery. */
    default void captureThumbnail() {
        requestThumbnail(new PageLoadCallback() {
        });
    }

    default ContentItem getCurrentEntry() {
        ItemHistory history = getHistory();
        return history == null || history.size() == 0 ? null : history.getItem(history.getCurrentIndex());
    }

    default boolean isActive() {
        return ServiceLocator.getActivityTracker().getActiveTab() == this;
    }

    default boolean isSavedPage() {
        return FavoriteManager.getInstance().isSavedPageUrl(getPageUrl());
    }

    default boolean isInternalPage() {
        return StringUtils.isInternalUrl(getPageUrl());
    }

    default boolean isStartPage() {
        return StringUtils.isStartPageUrl(getPageUrl());
    }

    default boolean isNewsPage() {
        return getPageType() == PageType.NewsFeed;
    }

    default boolean isFeedPage() {
        return isNewsPage();
    }

    default boolean isWebPage() {
        return StringUtils.isWebUrl(getPageUrl());
    }

    /** The engine of a web or OBML page; null for other pages. */
    default EngineType getEngineType() {
        PageType type = getPageType();
        if (type == PageType.OBML) {
            return EngineType.OBML;
        } else if (type == PageType.WebviewTurbo) {
            return EngineType.WebviewTurbo;
        } else if (type == PageType.WebviewDirect) {
            return EngineType.WebviewDirect;
        }
        return null;
    }

    /** The site's icon at the conventional place. */
    default String getIconUrl() {
        String url = getPageUrl();
        if (!StringUtils.isWebUrl(url)) {
            return null;
        }
        android.net.Uri uri = android.net.Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority() + "/favicon.ico";
    }
}
