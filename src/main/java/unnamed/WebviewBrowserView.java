package unnamed;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * A web page tab shown by WebView, directly or through the Turbo proxy: its view, its client and
 * the load, history and security state they keep.
 */
public final class WebviewBrowserView {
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
        void onPageStarted(String url, boolean internal) {
            PageLoadObserver.onProgress(url, false, internal ? 100 : 0);
        }

        void onPageLoaded(WebviewBrowserView page, String url, boolean failed) {
            PageLoadObserver.onProgress(page, failed, 100);
        }

        void updateState(WebviewBrowserView page, boolean failed) {
            PageLoadObserver.updateState(page, failed);
        }
    }

    /** What the tabs share: the load observer and whether cookies are off. */
    public static final class Environment {
        final LoadObserver pageLoadObserver = new LoadObserver();
        boolean cookiesDisabled;
    }

    /** The first load of the tab: when it started, and 2 once it was reported. */
    static final class LoadStats {
        int stage;
        long startTime;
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

    final Ui ui;
    private final Host host;
    final Environment environment;
    final PageType pageType;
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

    public WebviewBrowserView(Context context, Ui ui, Host host, Environment environment, PageType pageType,
            BrowsingMode browsingMode) {
        this.ui = ui;
        this.host = host;
        this.environment = environment;
        this.pageType = pageType;
        this.browsingMode = browsingMode;
        this.webView = new BrowserWebView(context);
        this.scriptInjector = new ScriptInjector(this);
        this.downloadLauncher = new DownloadLauncher(this, context);
        this.client = new WebviewBrowserClient(this);
        webView.setWebViewClient(client);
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
        reloadRequested = true;
        webView.reload();
    }

    final void clearReloadRequest() {
        reloadRequested = false;
    }

    /** A page is secure when it is HTTPS and loaded no insecure resource. */
    final void updateSecurityState(WebView view) {
        String pageUrl = view.getUrl();
        secure = URLUtil.isHttpsUrl(pageUrl) && !mixedContentPages.contains(pageUrl);
    }

    final void setSslCertificate(SslCertificate certificate) {
        sslCertificate = certificate;
        secure = false;
    }

    final boolean isLoadComplete() {
        return !loading;
    }

    final void startLoad(String url) {
        loading = true;
        this.url = url;
    }

    final void finishLoad() {
        loading = false;
    }

    final void updatePageInfo() {
        title = webView.getTitle();
    }

    final void onUrlFinished(String url) {
        this.url = url;
    }

    final void notifyLoadFinished() {
        PageLoadObserver.onProgress(this, errorCode != 0, 100);
    }

    final void clearError() {
        PageLoadObserver.updateState(this, false);
    }

    /** The load time of the page ends its timed request. */
    final void reportLoadTime(String url, long durationMs) {
        if (pendingRequest != null) {
            long now = SystemClock.uptimeMillis();
            pendingRequest.update(url, TypeDescriptor.NEUTRAL, pageType.name(), now - durationMs, -1, now, Boolean.TRUE);
        }
    }

    final void clearLoadTiming() {
        loadStats.startTime = 0;
    }

    final void notifyHistoryChanged() {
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
        ui.onUrlChanged(url);
    }

    /** Pages the mirror does not follow yet are added as they load. */
    final void addHistoryEntry(String url) {
        int index = historyMirror.entries.size();
        historyMirror.entries.add(new HistoryEntry(0, index, title, url, url, 0, 0, null));
    }

    /** The app's own pages are not WebView's: they go to the tab's host. */
    final boolean interceptNavigation(Uri uri, WebView view) {
        String target = uri.toString();
        return StringUtils.isInternalUrl(target)
            && host.handleUrl(target, view.getUrl(), true, true, false, true);
    }

    final void onEnabledChanged() {
        updateNavigationState();
    }
}
