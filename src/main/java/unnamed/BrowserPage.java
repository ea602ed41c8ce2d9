/*
 * The contract each page type fulfils for its tab, whatever the engine. The default methods are of
 * two kinds: aliases that call the page's own operation, and no-ops or fixed answers for features
 * an engine lacks, so an implementation overrides only what it supports. The life cycle aliases
 * all meet at onPause and onResume, and visibility meets at activate.
 */
package unnamed;

import com.opera.android.custom_views.PullSpinner;

/**
 * A page shown in a tab by one of the rendering engines: its navigation, history, loading,
 * finding, selection and life cycle. A few callers use other names for the same operations; those
 * names lead to the page's own methods.
 */
public interface BrowserPage {
    PageType getPageType();

    BrowsingMode getBrowsingMode();

    RenderMode getRenderMode();

    PageController getController();

    PageManager getManager();

    CommentListener getCommentListener();

    TabControllerListener getDelegate();

    void setDelegate(TabControllerListener delegate);

    /**
     * Same delegate as getDelegate; setting it through either name replaces it for both.
     */
    default TabControllerListener getListener() {
        return getDelegate();
    }

    default void setListener(TabControllerListener listener) {
        setDelegate(listener);
    }

    void loadUrl(String url, String referrer, NavigationSource source);

    default void load(String url, String referrer, NavigationSource source) {
        // Takes the same arguments, in the same order, as loadUrl.
        loadUrl(url, referrer, source);
    }

    void reload();

    void stop();

    boolean canGoBack();

    boolean canGoForward();

    void goBack();

    boolean canGoToOffset(int offset);

    void goToOffset(int offset);

    default boolean canGo(int offset) {
        // canGo and go pass the offset unchanged to canGoToOffset and goToOffset.
        return canGoToOffset(offset);
    }

    default void go(int offset) {
        goToOffset(offset);
    }

    ItemHistory getHistory(boolean unused);

    void restoreHistory(ItemHistory items, int lastIndex);

    void resetHistory();

    long getSavedScroll();

    /** When the page was loaded; 0 for a page that does not say. */
    default long getPageTimestamp() {
        return 0L;
    }

    /** Whether the page can be restored after the app restarts. */
    default boolean isRestorable() {
        // By default a page whose load failed is not restored; any other page is.
        return !isLoadFailed();
    }

    /** Brings the tab's history up to date with the page's own; pages without one have none. */
    default void syncHistory() {
    }

    /** Gives the page back the search text it had; pages that do not search ignore it. */
    default void restorePageState(String savedSearch) {
    }

    boolean isLoading();

    boolean isPreloaded();

    boolean isBlank();

    boolean isLoadFailed();

    boolean isWebPage();

    boolean isBookmarkable();

    boolean isSavable();

    boolean isSavedPage();

    boolean saveAsFavorite(String url, String title);

    boolean hasMediaLinks();

    void downloadMediaLinks();

    SecurityState getSecurityState();

    boolean isPageSecure();

    void captureScreenshot(PageLoadCallback callback, int width, int height);

    default void captureThumbnail(PageLoadCallback callback, int width, int height) {
        // A thumbnail is a screenshot at the requested size unless the page overrides this.
        captureScreenshot(callback, width, height);
    }

    void forceRender(Callback callback);

    /** Pages that report nothing back ignore the callback. */
    default void setCallback(Callback callback) {
    }

    default void refreshContent() {
        // By default, refreshing reloads the whole page.
        reload();
    }

    void activate(boolean active);

    default void setVisible(boolean visible) {
        // setVisible(true) is activate(true), and false deactivates it.
        activate(visible);
    }

    void onPause();

    void onResume();

    default void onEnterBackground() {
        // Going to the background and suspending both pause the page, and the matching calls
        // resume it, so pause and resume work belongs in onPause and onResume.
        onPause();
    }

    default void onEnterForeground() {
        onResume();
    }

    default void suspendPage() {
        onPause();
    }

    default void resumePage() {
        onResume();
    }

    /** Pages that keep no caches of their own have nothing to free. */
    default void onMemoryPressure() {
    }

    void stopAnimations();

    void clearFocus();

    void find(String text);

    void findNext();

    void findPrevious();

    void cancelFind();

    /** Pages without text selection of their own have none. */
    default boolean hasSelection() {
        return false;
    }

    /**
     * No-op, in line with hasSelection's default false.
     */
    default void clearSelection() {
    }

    ControllerListener createController(ControllerHost host, ControllerSettings settings);

    /** Pages without scripts take no actions, messages or scripts. */
    default void performAction(String action) {
    }

    default void postMessage(String message) {
    }

    default boolean runScript(String script, String url) {
        // Returns false, reporting that no script was run.
        return false;
    }

    void onExternalText(String text);

    void onExternalUrl(String url);

    void onPageTypeChanged(PageType pageType);

    void setPullSpinner(PullSpinner pullSpinner);

    void setBottomBarState(int bottomInset, int hideableBarHeight, boolean hideableBarShown);

    void destroy();
}
