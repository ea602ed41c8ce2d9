/*
 * Nearly every member has a default that acts as if no page is held, so an implementer overrides
 * only what it supports and must still supply the abstract methods. Many methods forward to one
 * base method, such as getTag to getAttachment. Overriding the base changes its forwarding aliases
 * too, but overriding only an alias does not. A few defaults consult shared services: the activity
 * tracker for closed and active state, and the favorites manager for saved pages. Every URL
 * classification flows from getPageUrl.
 */
package unnamed;

import com.opera.android.LoadingView;
import com.opera.android.custom_views.PullSpinner;
import com.opera.android.favorites.FavoriteManager;

/**
 * A browser tab: its pages and history, loading, dialogs and state. The names without a page of
 * their own hand on to the page methods. A default answers as a tab that holds no page: null,
 * false or zero, and nothing done.
 */
public interface Tab {
    /**
     * This is the base of isReady, so a tab that leaves this false never reports itself ready.
     */
    default boolean isReadyForUse() {
        return false;
    }

    /**
     * getNavigationTab and getTabBar both return whatever this returns.
     */
    default NavigationTab getCurrentView() {
        return null;
    }

    default boolean hasCurrentView() {
        return false;
    }

    default boolean hasPageInfo() {
        return false;
    }

    default boolean isShowingOriginal() {
        return false;
    }

    default boolean isShowingAlternate() {
        return false;
    }

    default boolean isReloadNeeded() {
        return false;
    }

    default boolean hasAlternate() {
        return false;
    }

    default String getPageInfoName() {
        return null;
    }

    default String getPageInfoDescription() {
        return null;
    }

    default String getOriginalUrl() {
        return null;
    }

    default String getAlternateUrl() {
        return null;
    }

    default String getDisplayUrl() {
        return null;
    }

    default void switchPageVersion() {
    }

    default void requestPageVersionSwitch() {
    }

    default boolean hasDelayedNavigation() {
        return false;
    }

    default boolean hasPendingPageInfo() {
        return false;
    }

    default PageInfo getPendingPageInfo() {
        return null;
    }

    default SecurityState getSecurityState() {
        return null;
    }

    default boolean isPageSecure() {
        return false;
    }

    default PageType getForegroundPageType() {
        return null;
    }

    /**
     * All progress defaults are zero, so a caller computing a fraction must guard against a zero
     * maximum.
     */
    default int getLoadProgress() {
        return 0;
    }

    default int getProgressValue() {
        return 0;
    }

    default int getProgressMax() {
        return 0;
    }

    /**
     * The base of getLastUpdateTime and getTimestamp; zero by default.
     */
    default long getPageTimestamp() {
        return 0;
    }

    default int getNavigationDelta() {
        return 0;
    }

    default void onProgress(float scale) {
    }

    /**
     * A relative step through history; goForward calls it with 1. The default ignores it, so
     * forward navigation does nothing unless this is overridden.
     */
    default void go(int direction) {
    }

    default void setProgress(int progress, int max) {
    }

    default void onPermissionRequest(int type, String origin, PermissionCallback callback, String[] subTypes) {
    }

    /**
     * Abstract: every implementer must supply this, unlike the defaulted members around it.
     */
    void setLoadingView(LoadingView loadingView);

    default void setPullSpinner(PullSpinner pullSpinner) {
    }

    /**
     * setListener, setPageLoadCallback and captureThumbnail all end here. The default drops the
     * callback, so it is never called.
     */
    default void requestThumbnail(PageLoadCallback callback) {
    }

    void setCallback(Callback callback);

    default void setBrowsingMode(BrowsingMode mode) {
    }

    default void openInNewTab(BrowserPage page) {
    }

    /**
     * setData lands here; getAttachment and getTag return the object only if the implementer keeps
     * it.
     */
    default void setAttachment(Object attachment) {
    }

    default void performAction(String action) {
    }

    /**
     * loadUrl and openUrl use this three-argument form; the four-argument form below is separate
     * and does not call it.
     */
    default void load(String query, String referrer, NavigationSource source) {
    }

    default void load(String query, String referrer, NavigationSource source, PageInfo pageInfo) {
    }

    /**
     * loadUrl sends search-origin text here.
     */
    default void search(String content, boolean isSearch, int queryType) {
    }

    default void showModal(ModalDialog modal) {
    }

    default void runTask(UiTask task) {
    }

    default void onContextMenu(MenuRequest task, boolean shouldNavigate, boolean forceRestoreDialogs) {
    }

    default void setForeground(boolean requested) {
    }

    default void requestResources(String[] resources, boolean storeDecision, ResultListener listener) {
    }

    default boolean isRestorable() {
        return false;
    }

    default boolean handleNavigation(NavigationFlags flags) {
        return false;
    }

    default boolean showLeavePageDialog(ExternalRequest request, String address, boolean isSecure) {
        return false;
    }

    default boolean isAdPage() {
        return false;
    }

    /**
     * The base of the URL checks below, such as isBlank, isStartPage, isWebPage and getIconUrl;
     * null by default.
     */
    default String getPageUrl() {
        return null;
    }

    default String getCurrentAddress() {
        return null;
    }

    /**
     * Abstract, like getTitle; getDisplayTitle has its own null default and does not fall back to
     * getTitle.
     */
    String getReferrer();

    default String getOrigin() {
        return null;
    }

    default boolean isPageLoaded() {
        return false;
    }

    String getTitle();

    default String getDisplayTitle() {
        return null;
    }

    default boolean saveSnapshot() {
        return false;
    }

    /**
     * getTabGroup, isErrorPage, savePage and requestSnapshot all read this; a null page makes each
     * of them report nothing.
     */
    default BrowserPage getPage() {
        return null;
    }

    default TabSnapshot saveState() {
        return null;
    }

    default boolean shouldSkipPrompt() {
        return false;
    }

    default boolean wasViewed() {
        return false;
    }

    default void markViewed() {
    }

    default Object getAttachment() {
        return null;
    }

    default UrlMatch getCurrentMatch() {
        return null;
    }

    /**
     * The base of getId and getStorageId; with the default, every tab shares id 0.
     */
    default int getTabId() {
        return 0;
    }

    default int getWindowId() {
        return 0;
    }

    default void refreshContent() {
    }

    default void syncHistory() {
    }

    /**
     * The base of getTabView and getCurrentEntry; null here makes getCurrentEntry null.
     */
    default ItemHistory getHistory() {
        return null;
    }

    default boolean isCaptivePortal() {
        return false;
    }

    default void clearCaptivePortal() {
    }

    default void pause() {
    }

    default void resume() {
    }

    default boolean isPaused() {
        return false;
    }

    default boolean isCurrentViewBusy() {
        return false;
    }

    default PageType getDefaultPageType(String url, String referrer, NavigationSource source) {
        return null;
    }

    default void goBack() {
    }

    default void goForward() {
        go(1);
    }

    default void restorePageState(String savedSearch) {
    }

    default void setFullscreen(boolean fullscreen) {
    }

    default boolean canGo(int index) {
        return false;
    }

    default void setLoadProgress(int progress) {
    }

    default void updateAddress(String url) {
    }

    default void prefetchOriginal(boolean restore) {
    }

    /**
     * Abstract; isAtStart is its negation, so the implementer's answer decides both.
     */
    boolean canGoBack();

    void setVisible(boolean visible);

    default boolean canGoForward() {
        return false;
    }

    default boolean hasPageInfoAt(int index) {
        return false;
    }

    default void stop() {
    }

    default void addNavigationDelta(int delta) {
    }

    default void notifyUrlChange(String url) {
    }

    void reload();

    default void setWindowId(int windowId) {
    }

    default void postMessage(String message) {
    }

    boolean isLoading();

    default boolean isPreloaded() {
        return false;
    }

    /**
     * The base of matches; false by default.
     */
    default boolean matchesSearchText(String text) {
        return false;
    }

    default void destroy() {
    }

    default boolean runScript(String script) {
        return false;
    }

    default void onEnterBackground() {
    }

    default void onEnterForeground() {
    }

    default void onMemoryPressure() {
    }

    default void suspendPage() {
    }

    default void resumePage() {
    }

    /**
     * The base of isNewsPage, isFeedPage and getEngineType.
     */
    default PageType getPageType() {
        return null;
    }

    /**
     * getMode and getPrivacy both return this.
     */
    default BrowsingMode getBrowsingMode() {
        return null;
    }

    default boolean hasSelection() {
        return false;
    }

    default void clearSelection() {
    }

    default void invalidateState() {
    }

    default boolean isForeground() {
        return false;
    }

    default void postNavigation() {
    }

    default void refreshViews() {
    }

    /**
     * The base of getHost; null by default.
     */
    default Tab asTab() {
        return null;
    }

    default boolean isPreview() {
        return false;
    }

    default boolean isPinned() {
        return false;
    }

    boolean isVisible();

    ControllerListener createController(ControllerHost host, ControllerSettings settings);

    /** The address of the page shown. */
    default String getUrl() {
        return getPageUrl();
    }

    /**
     * Loads an address; a suggestion counts as a search suggestion, anything else as typed. Text
     * from a search (the error page's search button) is searched for.
     */
    default void loadUrl(String url, boolean fromTrendingSearch, UrlOrigin origin) {
        // origin is compared by identity, so a null origin falls through to load; the 2 is passed
        // to search unchanged.
        if (origin == UrlOrigin.SEARCH) {
            search(url, false, 2);
            return;
        }
        // SUGGESTION takes precedence over fromTrendingSearch, which takes precedence over Typed.
        // For example, origin SUGGESTION with fromTrendingSearch true loads as SearchSuggestion.
        // Any other origin with true loads as SearchQuery, and with false as Typed. The referrer
        // is always null.
        NavigationSource source = origin == UrlOrigin.SUGGESTION ? NavigationSource.SearchSuggestion
                : fromTrendingSearch ? NavigationSource.SearchQuery : NavigationSource.Typed;
        load(url, null, source);
    }

    default void stopLoading() {
        stop();
    }

    default boolean isBlank() {
        // The URL passed here is null when getPageUrl is not overridden.
        return StringUtils.isBlankUrl(getPageUrl());
    }

    /** A tab is closed once it has left the tab list. */
    default boolean isClosed() {
        // A membership test on the tracker's tab list, so a tab never added to that list also
        // reads as closed.
        return !ServiceLocator.getActivityTracker().tabs.contains(this);
    }

    /** The id under which the tab's page state is stored. */
    default int getStorageId() {
        return getTabId();
    }

    default int getId() {
        return getTabId();
    }

    /** The native side may serve a preloaded page under another id; the tab takes it as its window id. */
    default void setId(int id) {
        // setId writes the window id while getId reads getTabId, so getId after setId does not
        // return the value just set.
        setWindowId(id);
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
        // The same call as setListener; nothing is registered beyond what requestThumbnail does.
        requestThumbnail(callback);
    }

    /** Captures a fresh thumbnail of the page, which the tab keeps for the gallery. */
    default void captureThumbnail() {
        // The callback passed overrides nothing, so completion is not observed here.
        requestThumbnail(new PageLoadCallback() {
        });
    }

    default ContentItem getCurrentEntry() {
        ItemHistory history = getHistory();
        // Null for a missing or empty history; otherwise the entry at getCurrentIndex, which must
        // be a valid index whenever the history is non-empty.
        return history == null || history.size() == 0 ? null : history.getItem(history.getCurrentIndex());
    }

    default boolean isActive() {
        // A reference comparison, not equals, against the tracker's active tab.
        return ServiceLocator.getActivityTracker().getActiveTab() == this;
    }

    default boolean isSavedPage() {
        // Asks the favorites manager about getPageUrl, which is null when not overridden.
        return FavoriteManager.getInstance().isSavedPageUrl(getPageUrl());
    }

    default boolean isErrorPage() {
        BrowserPage page = getPage();
        // Needs a page that reports a failed load; a tab with no page is never an error page.
        return page != null && page.isLoadFailed();
    }

    /** Saves the page for offline reading under the title; false when the page could not be saved. */
    default boolean savePage(String title) {
        BrowserPage page = getPage();
        // The first argument to saveAsFavorite is always null here; with no page the result is
        // false.
        return page != null && page.saveAsFavorite(null, title);
    }

    /** Tells the callback when the page can be saved for offline reading. */
    default void requestSnapshot(PageSnapshotCallback callback) {
        BrowserPage page = getPage();
        // If the page is missing or not savable, the callback is never called, so callers must not
        // wait on it.
        if (page != null && page.isSavable()) {
            callback.onSnapshot();
        }
    }

    /** The type of the document, from the extension in its address. */
    default String getContentType() {
        // getDocumentUrl is getPageUrl unless overridden.
        return MimeTypeUtils.getMimeType(getDocumentUrl());
    }

    default boolean isInternalPage() {
        return StringUtils.isInternalUrl(getPageUrl());
    }

    /** Whether the tab's history has nothing to go back to. */
    default boolean isAtStart() {
        return !canGoBack();
    }

    default boolean isStartPage() {
        return StringUtils.isStartPageUrl(getPageUrl());
    }

    default boolean isNewsPage() {
        // An equality check against NewsFeed; isFeedPage returns the same answer.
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
        // Three page types map to engine types of the same names; any other type, including null,
        // gives null.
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
        // Only web URLs get an icon address.
        if (!StringUtils.isWebUrl(url)) {
            return null;
        }
        android.net.Uri uri = android.net.Uri.parse(url);
        // Keeps the scheme and the authority, which includes any user info and port, and drops the
        // path, query and fragment. For example, a page on some host at port 8080 gives that host
        // and port followed by /favicon.ico.
        return uri.getScheme() + "://" + uri.getAuthority() + "/favicon.ico";
    }

    default boolean isEnabledByDefault() {
        return false;
    }

    default NavigationTab getTabBar() {
        return getCurrentView();
    }

    default boolean isShowingProgress() {
        return false;
    }

    default boolean isSelectable() {
        return false;
    }

    default boolean isDragging() {
        return false;
    }

    /** The last scroll position of the tab's page. */
    ScrollTracker getScrollTracker();

    default boolean isScrollable() {
        return false;
    }

    default String getSubtitle() {
        return null;
    }

    default String getDescription() {
        return null;
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default boolean isAttached() {
        return false;
    }

    default PageInfo getPageInfo() {
        return null;
    }

    default CommentListener getSearchState() {
        return null;
    }

    default boolean hasPendingChanges() {
        return false;
    }

    default PageType getTabType() {
        return null;
    }

    default int getLayoutMode() {
        return 0;
    }

    default int getScrollOffset() {
        return 0;
    }

    default int getItemCount() {
        return 0;
    }

    default long getLastUpdateTime() {
        // The same value as getTimestamp; both read getPageTimestamp.
        return getPageTimestamp();
    }

    /** The page's time, for a comment on it. */
    default long getTimestamp() {
        return getPageTimestamp();
    }

    default boolean hasPermission() {
        return false;
    }

    default boolean canRequestPermission() {
        return false;
    }

    default String getCommentId() {
        return null;
    }

    default String getCommentText() {
        return null;
    }

    default String getCommentTimestamp() {
        return null;
    }

    default int getPosition() {
        return 0;
    }

    default void setTheme(int i) {
    }

    default void setSpinner(PullSpinner pullspinner) {
        // Forwards to setPullSpinner, so overriding that method covers this one too.
        setPullSpinner(pullspinner);
    }

    default void setListener(PageLoadCallback pageloadcallback) {
        requestThumbnail(pageloadcallback);
    }

    default void setMode(BrowsingMode browsingmode) {
        setBrowsingMode(browsingmode);
    }

    default void setData(Object obj) {
        setAttachment(obj);
    }

    default void setName(String s) {
    }

    default void openUrl(String url, String referrer, NavigationSource source) {
        load(url, referrer, source);
    }

    default void openUrlInTab(String url, String pkg, NavigationSource source, PageInfo info) {
        // pkg is passed in the referrer position of the four-argument load.
        load(url, pkg, source, info);
    }

    default void openTab(String url, boolean secret, int index) {
    }

    default void showDialog(DialogSpec dialogSpec, boolean x, boolean y) {
    }

    default boolean isReady() {
        return isReadyForUse();
    }

    default boolean isAnimating() {
        return false;
    }

    default String getBadgeText() {
        return null;
    }

    default String getSearchHint() {
        return null;
    }

    default String getFooterText() {
        return null;
    }

    default String getHeaderText() {
        return null;
    }

    default boolean isCollapsed() {
        return false;
    }

    default String getExtra() {
        return null;
    }

    default boolean isSelected() {
        return false;
    }

    default BrowserPage getTabGroup() {
        return getPage();
    }

    default NavigationState getNavigationState() {
        return null;
    }

    default boolean isLocked() {
        return false;
    }

    default boolean isRefreshing() {
        return false;
    }

    default void refresh() {
    }

    default Object getTag() {
        return getAttachment();
    }

    default UrlMatch getMenu() {
        return getCurrentMatch();
    }

    default int getCount() {
        return 0;
    }

    default int getIndex() {
        return 0;
    }

    default void clear() {
    }

    default ItemHistory getTabView() {
        return getHistory();
    }

    default boolean isHidden() {
        return false;
    }

    default void show() {
    }

    default void hide() {
    }

    default void onEnter() {
    }

    default boolean isEmpty() {
        return false;
    }

    default boolean isFullscreen() {
        return false;
    }

    default PageType createTab(String url, String referrer, NavigationSource source) {
        // Returns the default page type for the load; the default creates nothing.
        return getDefaultPageType(url, referrer, source);
    }

    default void close() {
    }

    default boolean isPositionVisible(int i) {
        return false;
    }

    default boolean isDirty() {
        return false;
    }

    default void setEnabled(boolean flag) {
    }

    default boolean isItemSelected(int i) {
        return false;
    }

    default void onDetach() {
    }

    default void setPosition(int i) {
    }

    default void setLayoutMode(int i) {
    }

    default boolean isBusy() {
        // Forwards to isCurrentViewBusy.
        return isCurrentViewBusy();
    }

    default void setUrlText(String urlText) {
    }

    default boolean isInTabSwitcher() {
        return false;
    }

    default boolean matches(String s) {
        // Forwards to matchesSearchText, whereas contains keeps its own false default.
        return matchesSearchText(s);
    }

    default void reset() {
    }

    default boolean contains(String s) {
        return false;
    }

    default void onStart() {
    }

    default void onShow() {
    }

    default void onLayout() {
    }

    default void onSave() {
    }

    default void onRestore() {
    }

    default void onDestroy() {
    }

    default PageType getDefaultType() {
        return null;
    }

    default BrowsingMode getPrivacy() {
        // The same answer as getMode; both read getBrowsingMode.
        return getBrowsingMode();
    }

    default boolean isRestricted() {
        return false;
    }

    default void onUpdate() {
    }

    default boolean isSupported() {
        return false;
    }

    default Tab getHost() {
        // Returns asTab, which is null by default, so callers of getHost must handle null.
        return asTab();
    }

    default boolean isOffline() {
        return false;
    }

    /**
     * Abstract, and separate from updateAddress and setUrlText, which have empty defaults.
     */
    void setUrl(String url);
}
