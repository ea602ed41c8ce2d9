/*
 * Wraps a BrowserWebView as a tab page. It builds the view with its client, chrome client and
 * download listener, and it passes loads, titles, progress and permission requests to the tab's
 * delegate. Package methods such as startLoad, finishLoad and notifyLoadFinished update its own
 * url, loading, error and security state. The tab's history merges the back and forward list of
 * WebView with the app's internal pages, which are committed without WebView and placed after its
 * current entry; firstId shifts WebView's indices into tab ids. Most paths call delegate without a
 * null check, so setDelegate must run before any load.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceResponse;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.opera.android.browser.ErrorPage;
import com.opera.android.custom_views.PullSpinner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * A web page tab shown by WebView, directly or through the Turbo proxy: its view, its client and
 * the load, history and security state they keep.
 */
public final class WebviewBrowserView implements BrowserPage {
    private static final String TAG = "WebviewBrowserView";
    /** How long watch time may go unreported while a video plays. */
    static final long WATCH_TIME_FLUSH_DELAY_MS = 10000;
    /** A 1x1 transparent WebP image, the answer to a blocked image request. */
    static final byte[] TRANSPARENT_IMAGE = {
        'R', 'I', 'F', 'F', 20, 0, 0, 0, 'W', 'E', 'B', 'P', 'V', 'P', '8', 'L', 8, 0, 0, 0,
        0x2f, 0, 0, 0, 0x10, (byte) 0x88, (byte) 0x88, 0x08
    };
    /** The answer to any other blocked request. */
    static final WebResourceResponse EMPTY_RESPONSE =
        new WebResourceResponse("text/plain", null, new ByteArrayInputStream(new byte[0]));
    /** Secure pages that loaded an insecure resource. */
    static final Set<String> mixedContentPages = Collections.synchronizedSet(new HashSet<String>());
    static final Random random = new Random();
    /** Requests can be filtered from Lollipop on, where WebView tells their headers. */
    static final boolean adBlockingSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    static boolean contentFilterLoaded;
    /**
     * Built from the app context rather than the activity of a tab.
     */
    static final LazyHolder<ContentFilter> contentFilterLoader = new LazyHolder<ContentFilter>() {
        @Override
        protected ContentFilter create() {
            return ContentFilter.load(ServiceLocator.getAppContext());
        }
    };

    /** The tab's UI: its dialogs, loading state and address. */
    public interface Ui {
        Tab getTab();

        boolean isRestoring();

        void showDialog(DialogProvider dialog);

        void showDialog(SheetBuilder sheet);

        void setLoading(boolean loading);

        void beginUrlUpdate();

        void endUrlUpdate();

        void onUrlChanged(String url);
    }

    /** What holds the tab: whether it is private or locked, and the app's own URL handling. */
    public interface Host {
        boolean isPrivate();

        boolean isLocked();

        void closeTab();

        boolean handleUrl(String url, String referrer, boolean isMainFrame, boolean fromUserGesture,
                boolean handleExternalResources, boolean isOverride);
    }

    /** Told when the pages of the tab start and finish. */
    public interface NavigationListener {
        void onNavigationStarted();

        void onPageFinished(String url);
    }

    /** Reports the loads of the tab's pages as page load events. */
    static final class LoadObserver {
        /**
         * Internal pages start at progress 100 and others at 0; the url is passed on, not the
         * page.
         */
        void onPageStarted(String url, boolean internal) {
            PageLoadObserver.onProgress(url, false, internal ? 100 : 0);
        }

        /**
         * The url argument is not passed on; only the page and its failed flag are.
         */
        void onPageLoaded(WebviewBrowserView page, String url, boolean failed) {
            PageLoadObserver.onProgress(page, failed, 100);
        }

        void updateState(WebviewBrowserView page, boolean failed) {
            PageLoadObserver.updateState(page, failed);
        }
    }

    /** What the tabs share: the load observer, whether cookies are off, and the activity that shows them. */
    public static final class Environment {
        /**
         * One observer per Environment, and therefore shared by every page that uses the
         * environment.
         */
        final LoadObserver pageLoadObserver = new LoadObserver();
        boolean cookiesDisabled;
        BrowserActivity activity;
        ViewGroup container;
    }

    /** The tab's UI and host, as the page's delegate and the activity give them. */
    final class TabLink implements Ui, Host {
        @Override
        public Tab getTab() {
            // Null until setDelegate has run, while the other methods here call delegate directly.
            return delegate != null ? delegate.asTab() : null;
        }

        @Override
        public boolean isRestoring() {
            return restoring;
        }

        @Override
        public void showDialog(DialogProvider dialog) {
            delegate.showDialog(dialog);
        }

        @Override
        public void showDialog(SheetBuilder sheet) {
            // Sheets go through the activity's request queue, tagged with this tab, rather than
            // through the delegate.
            environment.activity.uiManager.requestQueue.enqueueSheet(sheet, getTab());
        }

        @Override
        public void setLoading(boolean loading) {
            delegate.setLoading(loading);
        }

        @Override
        public void beginUrlUpdate() {
        }

        /** The tab shows the page's new address, and what waits for it. */
        @Override
        public void endUrlUpdate() {
            // Reads the page's url field, so callers set url first, as commitInternalPage and
            // goToOffset do.
            getTab().updateAddress(url);
        }

        @Override
        public void onUrlChanged(String url) {
            delegate.onUrlChanged(url);
        }

        @Override
        public boolean isPrivate() {
            return browsingMode == BrowsingMode.Private;
        }

        @Override
        public boolean isLocked() {
            // False when there is no tab.
            return getTab() != null && getTab().isLocked();
        }

        @Override
        public void closeTab() {
            BrowserActivity.closeTab(environment.activity, getTab());
        }

        @Override
        public boolean handleUrl(String url, String referrer, boolean isMainFrame, boolean fromUserGesture,
                boolean handleExternalResources, boolean isOverride) {
            // True means the delegate took the URL.
            return delegate.shouldOverrideUrlLoading(url, referrer, isMainFrame, fromUserGesture,
                    handleExternalResources, isOverride);
        }
    }

    /** The first load of the tab: when it started, and 2 once it was reported. */
    static final class LoadStats {
        int stage;
        long startTime;
    }

    /**
     * Hands the page's requests for the location, the camera and microphone, or protected content
     * to the tab, which asks the user, and its load progress and title to the tab.
     */
    final class PermissionClient extends WebChromeClient {
        /** A file input of the page asks the tab for a file; the chosen one, or none, goes back. */
        @Override
        public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> filePathCallback,
                FileChooserParams params) {
            // Even in multiple mode the callback gets at most one Uri. A null answer tells WebView
            // the chooser was cancelled, and returning true means the request is answered through
            // this callback.
            delegate.requestFile(FileRequestType.UPLOAD, params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE,
                    (chosen, path) -> filePathCallback.onReceiveValue(chosen ? new Uri[] {Uri.parse(path)} : null));
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports 0 to 100, so 100 is passed as the full value.
            delegate.setProgress(newProgress, 100);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Kept for addHistoryEntry; updatePageInfo overwrites it as well.
            WebviewBrowserView.this.title = title;
            delegate.onTitleChanged(title);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Location requests are type 1. The answer goes back with retain false, so WebView
            // keeps the decision only for the current page.
            ui.getTab().onPermissionRequest(1, origin, new PermissionCallback() {
                @Override
                public void onPermissionResult(boolean granted) {
                    callback.invoke(origin, granted, false);
                }
            }, null);
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            String[] resources = request.getResources();
            // A request that holds the protected media id is type 3 and passes no resource list,
            // even if it also asks for the camera; any other request is type 2 and passes its
            // resources on.
            boolean media = !Arrays.asList(resources).contains(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID);
            ui.getTab().onPermissionRequest(media ? 2 : 3, request.getOrigin().toString(), new PermissionCallback() {
                @Override
                public void grant() {
                    // grant() gives every resource requested, while grant(String[]) gives only
                    // those listed.
                    request.grant(request.getResources());
                }

                @Override
                public void grant(String[] permissions) {
                    request.grant(permissions);
                }

                @Override
                public void onPermissionResult(boolean granted) {
                    request.deny();
                }
            }, media ? resources : null);
        }
    }

    /** Whether a page is loading, for the progress the tab shows. */
    static final class LoadProgress {
        boolean running;

        void start() {
            running = true;
        }

        void finish() {
            running = false;
        }
    }

    /**
     * ui and host are the same TabLink, seen through its two interfaces.
     */
    final Ui ui;
    private final Host host;
    final Environment environment;
    PageType pageType;
    final BrowsingMode browsingMode;
    final BrowserWebView webView;
    final WebviewBrowserClient client;
    final LoadStats loadStats = new LoadStats();
    final LoadProgress loadProgress = new LoadProgress();
    final HistoryMirror historyMirror = new HistoryMirror();
    final ResourceWatcher resourceWatcher = new ResourceWatcher();
    final ScriptInjector scriptInjector;
    final DownloadLauncher downloadLauncher;
    NavigationListener navigationListener;
    NavigationSource navigationSource;
    TimedRequest pendingRequest;
    long requestTime = -1;
    /**
     * Zero means no error: isLoadFailed and notifyLoadFinished both test it against 0.
     */
    int errorCode;
    float scale = 1f;
    boolean reloadRequested;
    boolean mirrorHistory = true;
    boolean recordHistory = true;
    private boolean needsReload;
    private boolean loading;
    private boolean internalPage;
    private boolean secure;
    private String url;
    private String title;
    private SslCertificate sslCertificate;
    private TabControllerListener delegate;
    private boolean restoring;
    /** The history handed in before the WebView has any of its own. */
    private ItemHistory restoredHistory;
    /** The tab's id of WebView's first entry: after those of the history handed in. */
    private int firstId;
    private ErrorPage errorPage;

    public WebviewBrowserView(Context context, Environment environment, PageType pageType, BrowsingMode browsingMode) {
        TabLink link = new TabLink();
        this.ui = link;
        this.host = link;
        this.environment = environment;
        this.pageType = pageType;
        this.browsingMode = browsingMode;
        this.webView = new BrowserWebView(context);
        // ScriptInjector and DownloadLauncher receive this while client is still null.
        this.scriptInjector = new ScriptInjector(this);
        this.downloadLauncher = new DownloadLauncher(this, context);
        this.client = new WebviewBrowserClient(this);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new PermissionClient());
        webView.setDownloadListener(downloadLauncher);
        new BlobDownloadBridge(webView, downloadLauncher);
        // JavaScript is enabled for every page before any load.
        webView.getSettings().setJavaScriptEnabled(true);
        // The first load is timed from the creation of the page, until clearLoadTiming sets the
        // start to 0.
        loadStats.startTime = SystemClock.uptimeMillis();
    }

    public final BrowserWebView getWebView() {
        return webView;
    }

    public final Host getTabHost() {
        return host;
    }

    /** Watch pages of videos, whose watch time is measured. */
    static boolean isWatchedResource(String url) {
        // True only for an http or https URL whose path is exactly /watch; a query does not
        // matter, but /watch/ or /watchlist does not match.
        Uri uri = Uri.parse(url);
        return URLUtil.isNetworkUrl(url) && "/watch".equals(uri.getPath());
    }

    static void loadContentFilter() {
        contentFilterLoaded = true;
    }

    static void logNavigationStart(String url, NavigationSource source, int requestId) {
        Log.d(TAG, "Navigation " + requestId + " to " + url + " from " + source);
    }

    final void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    final void reloadPage() {
        // Raised before the call, so it is already set when the callbacks of the reload arrive;
        // clearReloadRequest lowers it.
        reloadRequested = true;
        webView.reload();
    }

    final void clearReloadRequest() {
        reloadRequested = false;
    }

    /** A page is secure when it is HTTPS and loaded no insecure resource. */
    final void updateSecurityState(WebView view) {
        String pageUrl = view.getUrl();
        // An HTTPS page whose URL is in mixedContentPages is not secure, and neither is any
        // non-HTTPS page.
        secure = URLUtil.isHttpsUrl(pageUrl) && !mixedContentPages.contains(pageUrl);
    }

    final void setSslCertificate(SslCertificate certificate) {
        sslCertificate = certificate;
        // A new certificate clears secure until updateSecurityState runs again.
        secure = false;
    }

    final boolean isLoadComplete() {
        return !loading;
    }

    /** A started page is the tab's new entry: the tab commits it, and a pending page takes the tab's place. */
    final void startLoad(String url) {
        loading = true;
        this.url = url;
        // Once WebView starts a load, its own list replaces the history that was handed in.
        restoring = false;
        restoredHistory = null;
        // The current index is -1 while the list is empty, so it is clamped to 0. With firstId 3
        // after a restore and WebView at index 1, the entry is committed as 4.
        int index = firstId + Math.max(webView.copyBackForwardList().getCurrentIndex(), 0);
        delegate.onNavigationCommitted(index, url, null, null, webView.getTitle(), false);
    }

    final void finishLoad() {
        loading = false;
    }

    final void updatePageInfo() {
        // The field takes even a null title, but the delegate is told only about a non-null one.
        title = webView.getTitle();
        if (title != null) {
            delegate.onTitleChanged(title);
        }
    }

    final void onUrlFinished(String url) {
        // Unlike setUrl, this does not tell the ui.
        this.url = url;
    }

    final void notifyLoadFinished() {
        // Progress is reported as complete either way, and a nonzero errorCode marks the load as
        // failed.
        PageLoadObserver.onProgress(this, errorCode != 0, 100);
        delegate.setProgress(100, 100);
        showErrorPage(errorCode != 0);
    }

    final void clearError() {
        // Reports the page as not failed and removes the error page, but leaves errorCode as it
        // is.
        PageLoadObserver.updateState(this, false);
        showErrorPage(false);
    }

    /** A failed load shows the error page over the WebView until the next load starts. */
    private void showErrorPage(boolean show) {
        // At most one error page exists at a time. It listens to SearchEngineManager only while it
        // is shown, and it is refreshed at once only when the manager already has an icon
        // provider.
        if (show && errorPage == null) {
            errorPage = ErrorPage.inflate(environment.container, environment.activity.getPullSpinner());
            environment.container.addView(errorPage);
            SearchEngineManager.getInstance().addListener(errorPage);
            if (SearchEngineManager.getInstance().iconProvider != null) {
                errorPage.refreshSearchButton();
            }
        } else if (!show && errorPage != null) {
            environment.container.removeView(errorPage);
            SearchEngineManager.getInstance().removeListener(errorPage);
            errorPage = null;
        }
    }

    /** The load time of the page ends its timed request. */
    final void reportLoadTime(String url, long durationMs) {
        // The start is derived from now: at uptime 10000 with a duration of 1500, the request
        // spans 8500 to 10000. With no pending request nothing is recorded.
        if (pendingRequest != null) {
            long now = SystemClock.uptimeMillis();
            pendingRequest.update(url, TypeDescriptor.NEUTRAL, pageType.name(), now - durationMs, -1, now, Boolean.TRUE);
        }
    }

    final void clearLoadTiming() {
        loadStats.startTime = 0;
    }

    final void notifyHistoryChanged() {
        // Only pushes the loading flag to the ui again.
        updateNavigationState();
    }

    final void updateNavigationState() {
        ui.setLoading(loading);
    }

    final void setInternalPage(boolean internalPage) {
        this.internalPage = internalPage;
    }

    final void setUrl(String url) {
        this.url = url;
        // Unlike onUrlFinished, this also tells the ui.
        ui.onUrlChanged(url);
    }

    /** Pages the mirror does not follow yet are added as they load. */
    final void addHistoryEntry(String url) {
        // The index equals the new entry's position in the mirror; the title is whichever one was
        // last received.
        int index = historyMirror.entries.size();
        historyMirror.entries.add(new HistoryEntry(0, index, title, url, url, 0, 0, null));
    }

    /** The app's own pages are not WebView's: they go to the tab's host, or the page commits them. */
    final boolean interceptNavigation(Uri uri, WebView view) {
        String target = uri.toString();
        // Non-internal URLs return false and are loaded by WebView. An internal URL always returns
        // true: the host gets first chance at it, and if the host declines, the page commits it
        // itself.
        if (!StringUtils.isInternalUrl(target)) {
            return false;
        }
        if (!host.handleUrl(target, view.getUrl(), true, true, false, true)) {
            commitInternalPage(target);
        }
        return true;
    }

    /**
     * Commits one of the app's own pages at once, as OBML pages do, for the tab to show: its entry
     * follows WebView's current one, and WebView's entries take ids after it.
     */
    private void commitInternalPage(String url) {
        // url is set first because endUrlUpdate reads it. With firstId 0 and WebView at index 2,
        // the page gets id 3 and firstId becomes 4; with an empty list the index is firstId
        // itself.
        this.url = url;
        internalPage = true;
        int index = firstId + webView.copyBackForwardList().getCurrentIndex() + 1;
        firstId = index + 1;
        delegate.onNavigationCommitted(index, url, null, null, null, false);
        delegate.onUrlChanged(url);
        ui.endUrlUpdate();
    }

    final void onEnabledChanged() {
        updateNavigationState();
    }

    @Override
    public PageType getPageType() {
        return pageType;
    }

    @Override
    public BrowsingMode getBrowsingMode() {
        return browsingMode;
    }

    @Override
    public RenderMode getRenderMode() {
        return RenderMode.Webview;
    }

    /** WebView moves its own content under the bars. */
    @Override
    public PageController getController() {
        return null;
    }

    @Override
    public PageManager getManager() {
        return null;
    }

    @Override
    public CommentListener getCommentListener() {
        return null;
    }

    @Override
    public TabControllerListener getDelegate() {
        return delegate;
    }

    @Override
    public void setDelegate(TabControllerListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void loadUrl(String url, String referrer, NavigationSource source) {
        navigationSource = source;
        if (StringUtils.isInternalUrl(url)) {
            commitInternalPage(url);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void reload() {
        reloadPage();
    }

    @Override
    public void stop() {
        webView.stopLoading();
    }

    /** One of the app's own pages is the entry after WebView's current one, which Back shows again. */
    @Override
    public boolean canGoBack() {
        // && binds tighter than ||: on an internal page, Back is possible whenever WebView has any
        // entry, because going back returns to WebView's current one.
        return webView.canGoBack() || StringUtils.isInternalUrl(url) && webView.copyBackForwardList().getSize() > 0;
    }

    @Override
    public boolean canGoForward() {
        // An internal page is always the last entry, so nothing lies forward of it.
        return !StringUtils.isInternalUrl(url) && webView.canGoForward();
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public boolean canGoToOffset(int offset) {
        if (StringUtils.isInternalUrl(url)) {
            // The internal page counts as one step: with WebView at index 2, offset -3 reaches
            // index 0 and is allowed, while -4 is not.
            return offset < 0 && webView.copyBackForwardList().getCurrentIndex() + offset + 1 >= 0;
        }
        return webView.canGoBackOrForward(offset);
    }

    /** Leaving one of the app's own pages shows WebView's current entry again, one step back, before WebView moves. */
    @Override
    public void goToOffset(int offset) {
        // The offset is moved one step toward WebView: -1 becomes 0 and recommits WebView's
        // current entry without moving, while -3 becomes a WebView move of -2.
        if (StringUtils.isInternalUrl(url)) {
            internalPage = false;
            setUrl(webView.getUrl());
            ui.endUrlUpdate();
            offset++;
            if (offset == 0) {
                int index = firstId + webView.copyBackForwardList().getCurrentIndex();
                delegate.onNavigationCommitted(index, url, null, null, webView.getTitle(), false);
                return;
            }
        }
        webView.goBackOrForward(offset);
    }

    /**
     * WebView's back and forward list, or the history handed in while it has none; one of the app's
     * own pages is the current entry, after WebView's current one.
     */
    @Override
    public ItemHistory getHistory(boolean unused) {
        // The history that was handed in is returned only while WebView has no entries.
        WebBackForwardList list = webView.copyBackForwardList();
        if (list.getSize() == 0 && restoredHistory != null) {
            return restoredHistory;
        }
        boolean internal = StringUtils.isInternalUrl(url);
        // On an internal page, the entries after WebView's current one are dropped and the
        // internal page follows it. With 5 entries and current 2, the list has entries 0 to 2 plus
        // the internal page, and current 3.
        ItemHistoryList history = new ItemHistoryList(list.getCurrentIndex() + (internal ? 1 : 0));
        for (int i = 0; i < (internal ? list.getCurrentIndex() + 1 : list.getSize()); i++) {
            String itemUrl = list.getItemAtIndex(i).getUrl();
            history.append(new SimpleContentItem(firstId + i, list.getItemAtIndex(i).getTitle(), itemUrl, null,
                    StringUtils.isPersistableUrl(itemUrl)));
        }
        if (internal) {
            // firstId - 1 is the id commitInternalPage gave the page, since it set firstId to that
            // id plus one.
            history.append(new SimpleContentItem(firstId - 1, null, url, null, false));
        }
        return history;
    }

    @Override
    public void restoreHistory(ItemHistory items, int lastIndex) {
        restoring = true;
        restoredHistory = items;
        // WebView's entries take ids after the restored ones: with lastIndex 4, the first entry is
        // 5.
        firstId = lastIndex + 1;
    }

    @Override
    public void resetHistory() {
        webView.clearHistory();
        restoredHistory = null;
    }

    @Override
    public long getSavedScroll() {
        // The current vertical scroll of the WebView, in pixels.
        return webView.getScrollY();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isPreloaded() {
        return false;
    }

    @Override
    public boolean isBlank() {
        // Blank means no url yet and no load running.
        return url == null && !loading;
    }

    @Override
    public boolean isLoadFailed() {
        return errorCode != 0;
    }

    @Override
    public boolean isWebPage() {
        return !internalPage;
    }

    @Override
    public boolean isBookmarkable() {
        return browsingMode != BrowsingMode.Private && url != null && !internalPage;
    }

    /** Only OBML pages are saved for offline reading. */
    @Override
    public boolean isSavable() {
        return false;
    }

    @Override
    public boolean isSavedPage() {
        return false;
    }

    @Override
    public boolean saveAsFavorite(String url, String title) {
        return false;
    }

    @Override
    public boolean hasMediaLinks() {
        return false;
    }

    @Override
    public void downloadMediaLinks() {
    }

    /** The certificate is WebView's; isPageSecure tells whether the page and all it loaded were HTTPS. */
    @Override
    public SecurityState getSecurityState() {
        return null;
    }

    @Override
    public boolean isPageSecure() {
        return secure;
    }

    @Override
    public void captureScreenshot(PageLoadCallback callback, int width, int height) {
        // The requested width and height are not used; the capture has the WebView's own size, and
        // a WebView with no size gives null.
        ViewUtils.captureView(webView, -1, callback::onCaptured);
    }

    @Override
    public void forceRender(Callback callback) {
        // invalidate only schedules a draw, so the callback is called before the redraw happens.
        webView.invalidate();
        if (callback != null) {
            callback.onComplete();
        }
    }

    /** Shows the WebView in the page container, or hides it. */
    @Override
    public void activate(boolean active) {
        // The WebView is added to the container only once; deactivating hides it but leaves it
        // attached.
        if (active && webView.getParent() == null) {
            environment.container.addView(webView);
        }
        webView.setVisibility(active ? View.VISIBLE : View.GONE);
        if (errorPage != null) {
            errorPage.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPause() {
        // The client is paused first, then the WebView; JavaScript timers are global and handled
        // by WebViewTimers.
        client.setPaused(true);
        webView.onPause();
    }

    @Override
    public void onResume() {
        client.setPaused(false);
        webView.onResume();
    }

    @Override
    public void stopAnimations() {
    }

    @Override
    public void clearFocus() {
        webView.clearFocus();
    }

    @Override
    public void find(String text) {
        // Highlights every match; findNext(true) moves forward and findNext(false) moves back.
        webView.findAllAsync(text);
    }

    @Override
    public void findNext() {
        webView.findNext(true);
    }

    @Override
    public void findPrevious() {
        webView.findNext(false);
    }

    @Override
    public void cancelFind() {
        webView.clearMatches();
    }

    /** WebView shows its own text selection. */
    @Override
    public ControllerListener createController(ControllerHost host, ControllerSettings settings) {
        return null;
    }

    @Override
    public void onExternalText(String text) {
    }

    @Override
    public void onExternalUrl(String url) {
    }

    /** Turbo and direct pages differ in whether requests are filtered. */
    @Override
    public void onPageTypeChanged(PageType pageType) {
        // The type is stored before updateDirectMode, so the client sees the new one.
        this.pageType = pageType;
        client.updateDirectMode();
    }

    @Override
    public void setPullSpinner(PullSpinner pullSpinner) {
    }

    @Override
    public void setBottomBarState(int bottomInset, int hideableBarHeight, boolean hideableBarShown) {
    }

    @Override
    public void destroy() {
        // Watch time is flushed while the client is still alive. Removing the error page also
        // unregisters its search engine listener, and the WebView leaves its parent before it is
        // destroyed.
        client.flushWatchTime(true);
        showErrorPage(false);
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
