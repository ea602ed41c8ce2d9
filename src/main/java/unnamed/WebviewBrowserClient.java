/*
 * Drives a WebviewBrowserView tab from WebView callbacks. Page start and finish update the tab's
 * URL, history mirror, load progress, load-time metrics and security state. Error callbacks
 * classify failures, offer a cache-miss retry or open external schemes. Request interception
 * tracks watch time from /api/stats/watchtime requests and informs the Turbo proxy of the main
 * page. In direct mode with ad blocking, it answers blocked requests with an empty or
 * transparent-image response. Fields that interception reads are volatile, because WebView calls
 * it on a background thread, and watch-time changes are posted back with ThreadChecker.post.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.opera.android.R;
import com.opera.android.browser.dialog.SecurityWarningSheet;
import com.opera.android.favorites.FavoriteManager;

import java.io.ByteArrayInputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class WebviewBrowserClient extends BaseWebViewClient {

    final WebviewBrowserView tab;
    /**
     * Set elsewhere; each accepted page start moves it to previousUrl and clears it.
     */
    String pendingUrl;
    String previousUrl;
    /**
     * When non-null, a page start is accepted only if its kind matches: true expects a regular
     * page and false an internal one. A matching start clears it, and a mismatching start is
     * ignored.
     */
    Boolean pendingPrivate;
    int progress;
    /**
     * URL of the first page start since the last resetState. Null means the next start is the
     * first, which starts load progress and may begin timing.
     */
    String firstUrl;
    /**
     * Uptime in ms at which the timed navigation began. Zero means the load is not timed, which
     * suppresses load-time reports and navigation error events.
     */
    long navStartTime;
    /**
     * Uptime of the latest playing report. An unforced flush ends the session only after
     * WATCH_TIME_FLUSH_DELAY_MS have passed since this time.
     */
    long lastWatchTime;
    boolean watchTimeRunning;
    boolean enabled;
    // Whether the load time of the next page is measured and reported.
    private boolean pendingRefresh = true;
    private long watchTimeStart;
    /**
     * Last playback state seen in watchtime requests; it is updated on the interception thread, so
     * only transitions post tasks.
     */
    private boolean playing;
    private boolean started;
    /**
     * Set by the first page start during a UI restore on releases before KitKat; that start skips
     * enabling the loading state.
     */
    private boolean needsRedraw;
    /**
     * Page URI used for third-party checks, Turbo SET_MAIN commands and SSL error matching. While
     * it is null, no Turbo command is posted.
     */
    volatile Uri currentUri;
    /**
     * Last web URL seen in visited-history updates, so repeated updates for the same page post
     * only one immediate StateChange.
     */
    private String lastHistoryUrl;
    /**
     * When true, requests made outside ad navigations are run through the content filter.
     */
    private volatile boolean turboDirect;
    /**
     * URLs whose next form resubmission is resent without a prompt; onFormResubmission removes
     * each entry as it uses it.
     */
    final HashSet<String> reloadedUrls = new HashSet<>(1);
    private final BlockedRequestCounter requestFilter;
    /**
     * Cleared on each page start, so the cache-miss retry dialog appears at most once per started
     * page.
     */
    private boolean errorCacheMissRetried;
    /**
     * When set, the next page start uses the view's current URL instead of the started URL, and
     * then clears the flag.
     */
    boolean skipNextUrl;

    /**
     * One task instance is reused, so each flush check reposts the same Runnable.
     */
    private final Runnable watchTimeTask = new WatchTimeFlushTask(this);

    WebviewBrowserClient(WebviewBrowserView tab) {
        super("WebviewBrowserView");
        this.tab = tab;
        requestFilter = new BlockedRequestCounter(tab, (byte) 0);
        // Runs after tab is assigned because it reads tab.pageType.
        updateDirectMode();
    }

    /**
     * Begins a session only when none is running: it records the start and last times, posts a
     * deferred StateChange and schedules the first flush check. A call while a session runs is
     * ignored.
     */
    void startWatchTime(long currentTime) {
        ThreadChecker.checkOnUiThread();
        if (!watchTimeRunning) {
            watchTimeRunning = true;
            watchTimeStart = currentTime;
            lastWatchTime = currentTime;
            EventBus.post(StateChange.ofDeferred(currentCompressionMode()));
            ThreadChecker.postDelayed(watchTimeTask, WebviewBrowserView.WATCH_TIME_FLUSH_DELAY_MS);
        }
    }

    /**
     * Ends a running session and posts the time since watchTimeStart with a delayed StateChange.
     * It does nothing when no session runs, so each session is reported once.
     */
    void stopWatchTime(long currentTime) {
        ThreadChecker.checkOnUiThread();
        if (watchTimeRunning) {
            watchTimeRunning = false;
            EventBus.post(StateChange.ofDelayed(currentCompressionMode(), currentTime - watchTimeStart));
        }
    }

    /**
     * An unforced flush stops the session only after WATCH_TIME_FLUSH_DELAY_MS without a playing
     * report; otherwise it reposts itself for the remaining time. For example, if that delay were
     * 10000 ms and the last report came 4000 ms ago, the task runs again in 6000 ms. A forced
     * flush stops at once.
     */
    final void flushWatchTime(boolean force) {
        ThreadChecker.checkOnUiThread();
        if (watchTimeRunning) {
            long now = SystemClock.uptimeMillis();
            long elapsed = now - lastWatchTime;
            if (!force && elapsed < WebviewBrowserView.WATCH_TIME_FLUSH_DELAY_MS) {
                ThreadChecker.postDelayed(watchTimeTask, WebviewBrowserView.WATCH_TIME_FLUSH_DELAY_MS - elapsed);
            } else {
                stopWatchTime(now);
            }
        }
    }

    /**
     * Only the watchtime stats path is read. state=playing starts the session, or extends it when
     * playback was already seen as playing; resume is true only on the change from not playing.
     * Any other state ends the session, but only if playing was true. The work is posted as tasks
     * rather than done here.
     */
    private void handleWatchtimeUrl(Uri url) {
        if (!"/api/stats/watchtime".equals(url.getPath())) {
            return;
        }

        String state = StringUtils.getQueryParameter(url, "state");
        long currentTime = SystemClock.uptimeMillis();
        if ("playing".equals(state)) {
            boolean resume = !playing;
            playing = true;
            ThreadChecker.post(new PlaybackStateTask(this, resume, currentTime));
        } else if (playing) {
            playing = false;
            ThreadChecker.post(new PlaybackStopTask(this, currentTime));
        }
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        tab.scale = newScale;
    }

    /**
     * Records the visit when allowed. For web URLs, it posts an immediate StateChange only when
     * the URL differs from the last one seen; a non-web URL resets that comparison.
     */
    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        tab.setNeedsReload(false);
        if (StringUtils.shouldRecordVisit(url)) {
            ServiceLocator.getSessionManager();
            VisitRecorder.record(tab.ui.getTab(), url);
        }
        if (StringUtils.isWebUrl(url)) {
            if (lastHistoryUrl == null
                || !StringUtils.urlsMatch(lastHistoryUrl, url)) {
                lastHistoryUrl = url;
                EventBus.post(StateChange.ofImmediate(currentCompressionMode()));
            }
        } else {
            lastHistoryUrl = null;
        }
    }

    /**
     * A URL chosen for reload in the cache-miss dialog is resent once without a prompt, because
     * remove consumes its mark. Otherwise the retry dialog chooses between resend and dontResend.
     */
    @Override
    public final void onFormResubmission(WebView webView, Message dontResend,
                                         Message resend) {
        if (reloadedUrls.remove(webView.getUrl())) {
            resend.sendToTarget();
        } else {
            showDialog(new FormResubmissionCallback(this, resend, dontResend));
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Watched resources only switch the resource watcher on and skip the mixed-content check.
        if (WebviewBrowserView.isWatchedResource(url)) {
            tab.resourceWatcher.setWatching(true, url);
            return;
        }

        Uri currentUri = this.currentUri;
        // The page's own URI is not treated as a subresource.
        if (currentUri != null && url.equals(currentUri.toString())) {
            return;
        }
        String topUrl = view.getUrl();
        // An insecure resource on a secure page marks the page as mixed content.
        if (URLUtil.isHttpsUrl(topUrl)
            && !WebviewBrowserView.mixedContentPages.contains(topUrl)
            && !URLUtil.isHttpsUrl(url)
            && !URLUtil.isDataUrl(url)
            && !URLUtil.isAboutUrl(url)) {
            // Each page is added once. The security state is refreshed here only when no
            // currentUri is set.
            WebviewBrowserView.mixedContentPages.add(topUrl);
            if (currentUri == null) {
                tab.updateSecurityState(view);
            }
        }
    }

    private static CompressionMode currentCompressionMode() {
        return TurboManager.isEnabled() ? CompressionMode.TURBO : CompressionMode.NO_COMPRESSION;
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        tab.environment.pageLoadObserver.updateState(tab, tab.isLoadComplete());
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
    	// Finish callbacks are ignored during a UI restore until this client has seen a page
    	// start.
    	if (started || !tab.ui.isRestoring()) {
    		tab.finishLoad();
    		tab.updatePageInfo();
    		ScriptInjector injector = tab.scriptInjector;
    		// The injected script is read from raw resources on first use, cached in
    		// ScriptInjector.script, and injected into each finished page that is not internal.
    		if (ScriptInjector.enabled) {
    			BrowserWebView webView = injector.view.getWebView();
    			if (!StringUtils.isInternalUrl(webView.getUrl())) {
    				ThreadChecker.checkOnUiThread();
    				if (ScriptInjector.script == null) {
    					ScriptInjector.script = ResourceUtils.readRawResource(webView.getContext(), R.raw.injected_script);
    				}
    				webView.injectScript(ScriptInjector.script);
    			}
    		}
    		tab.onUrlFinished(url);
    		tab.notifyLoadFinished();
    		if (tab.navigationListener != null && tab.webView.getUrl() != null) {
    			tab.navigationListener.onPageFinished(tab.webView.getUrl());
    		}
    		// Timing events are sent only for a timed navigation. FIRST_PAGE_LOADED is posted only
    		// while loadStats.stage is below 2, which this code then raises to 2.
    		if (navStartTime > 0) {
    			if (tab.loadStats.stage < 2) {
    				tab.loadStats.stage = 2;
    				EventBus.post(new TimingEvent(TimingMetric.FIRST_PAGE_LOADED, SystemClock.uptimeMillis() - tab.loadStats.startTime));
    			}
    			EventBus.post(new TimingEvent(TimingMetric.PAGE_LOADED, SystemClock.uptimeMillis() - navStartTime));
    		}
    		
    		// While paused, a direct-mode page is reloaded at the end instead of being reported to
    		// the page-load observer. When not paused, a timed load with pendingRefresh set
    		// reports the time since navStartTime.
    		boolean reloadDirect = false;
    		if (isPaused()) {
    			if (tab.pageType == PageType.WebviewDirect) {
    				reloadDirect = true;
    			} else {
    				tab.environment.pageLoadObserver.onPageLoaded(tab, tab.webView.getUrl(), false);
    			}
    		} else if (tab.webView.getUrl() != null
    			&& pendingRefresh && navStartTime > 0) {
    			long now = SystemClock.uptimeMillis();
    			tab.reportLoadTime(tab.webView.getUrl(), now - navStartTime);
    		}
    		// This must follow the reports above, because it zeroes navStartTime and clears
    		// firstUrl, so the next page start begins a new load.
    		resetState(true);
    		ResourceWatcher holder = tab.resourceWatcher;
    		// The URL watched during this load becomes finishedUrl before watching stops.
    		holder.finishedUrl = holder.currentUrl;
    		holder.setWatching(false, null);
    		if (holder.finishedUrl != null && !FavoriteManager.getInstance().loaded) {
    			MemoryTrimmer.schedule(new ResourceWatcherTask(holder), 32768);
    		}
    		tab.setNeedsReload(false);
    		updateEnabled(false);
    		tab.updateSecurityState(view);
    		tab.loadProgress.finish();
    		// The reload comes last, after progress and security state were finished for the
    		// current load.
    		if (reloadDirect) {
    			tab.reloadPage();
    		} else {
    			tab.environment.pageLoadObserver.updateState(tab, tab.isLoadComplete());
    		}
    	}
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Clear the error code of the previous load.
        tab.errorCode = 0;
        tab.clearError();

        boolean regularPage = InternalPages.find(url) == null
            && !StringUtils.isInternalUrl(url);
        // A start whose regular or internal kind does not match pendingPrivate returns before any
        // tab state changes.
        if (pendingPrivate != null) {
            if (pendingPrivate.booleanValue() != regularPage) {
                return;
            }
            pendingPrivate = null;
        }

        previousUrl = pendingUrl;
        pendingUrl = null;
        started = true;
        errorCacheMissRetried = false;

        // Keeps historyMirror in line with WebView's back/forward list. With equal sizes, only the
        // URLs are refreshed in place and null entries are skipped; with different sizes, the
        // mirror is rebuilt from the list.
        if (tab.mirrorHistory) {
        	WebBackForwardList list = view.copyBackForwardList();
        	HistoryMirror history = tab.historyMirror;
        	if (list.getSize() == history.entries.size()) {
        		for (int i = 0; i < list.getSize(); i++) {
        			HistoryEntry entry = history.entries.get(i);
        			if (entry == null) {
        				continue;
        			}
        			entry.url = list.getItemAtIndex(i).getUrl();
        		}
        	} else {
        		history.entries.clear();
        		for (int i = 0; i < list.getSize(); i++) {
        			WebHistoryItem item = list.getItemAtIndex(i);
        			history.addEntry(item, i);
        		}
        	}

        	if (list.getSize() > 0) {
        		EventBus.post(new HistoryChangedEvent(tab.historyMirror.snapshot(list)));
        	}
        	tab.notifyHistoryChanged();
        	tab.updateNavigationState();
        }

        if (!tab.environment.cookiesDisabled) {
            CookieSyncManager.getInstance().resetSync();
        }
        // A page start always ends any running watch-time session at once.
        flushWatchTime(true);

        tab.setInternalPage(!regularPage);

        ResourceWatcher holder = tab.resourceWatcher;
        holder.finishedUrl = null;
        if (WebviewBrowserView.isWatchedResource(url)) {
            holder.setWatching(true, holder.currentUrl);
        }
        boolean firstUrl = this.firstUrl == null;
        if (firstUrl) {
            tab.loadProgress.start();
        }

        // The pending request is created once per load and kept until resetState clears it. Its
        // state.timeout value is logged here and is used as the request id in navigation error
        // events.
        if (tab.pendingRequest == null) {
            tab.pendingRequest = new TimedRequest(url, WebviewBrowserView.random.nextInt());
        }
        WebviewBrowserView.logNavigationStart(url, tab.navigationSource,
            tab.pendingRequest.state.timeout);

        // A requested reload is always timed, but clearing pendingRefresh excludes it from
        // load-time reporting. Otherwise, only the first regular page of a load with
        // pendingRefresh set is timed.
        if (tab.reloadRequested) {
            pendingRefresh = false;
            navStartTime = SystemClock.uptimeMillis();
        } else if (firstUrl && pendingRefresh && regularPage) {
            navStartTime = SystemClock.uptimeMillis();
        }

        progress = 0;
        tab.startLoad(url);
        // Captured before clearReloadRequest resets it. It later prevents the pre-KitKat skip and
        // the history entry for reloads.
        boolean backFwd = tab.reloadRequested;
        tab.clearReloadRequest();
        if (this.firstUrl == null) {
            this.firstUrl = url;
        }

        String updatedUrl = url;
        // Replaces the reported URL once with the view's current URL, or about:blank when the view
        // has none.
        if (skipNextUrl) {
            updatedUrl = view.getUrl() != null ? view.getUrl() : "about:blank";
            skipNextUrl = false;
        }
        // Page starts set currentUri only when the view has no back or forward history; otherwise
        // it keeps the value from setPendingUri.
        if (!view.canGoBack() && !view.canGoForward()) {
            currentUri = Uri.parse(updatedUrl);
        }
        tab.ui.beginUrlUpdate();
        tab.setUrl(updatedUrl);
        tab.ui.endUrlUpdate();
        // needsRedraw stays set after the first skip, so later starts enable the loading state
        // normally.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !needsRedraw
            && tab.ui.isRestoring() && !backFwd) {
            needsRedraw = true;
        } else {
            updateEnabled(true);
        }

        tab.webView.onLoadStarted();
        tab.environment.pageLoadObserver.onPageStarted(url,
            !regularPage || WebviewBrowserView.isWatchedResource(url));
        if(tab.navigationListener != null && tab.navigationSource == null)
        	tab.navigationListener.onNavigationStarted();

        // Only new link navigations and unattributed navigations add a history entry; reloads
        // never do.
        if (tab.recordHistory && !backFwd
            && (tab.navigationSource == NavigationSource.Link||tab.navigationSource == null)) {
            tab.addHistoryEntry(updatedUrl);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view,
                                                            String url) {
        // This older API only reports watch time and the Turbo main URL; it never blocks a
        // request.
        if (StringUtils.isWebUrl(url)) {
            handleWatchtimeUrl(Uri.parse(url));
        }
        sendTurboMainUrl(url);
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse shouldInterceptRequest(
        WebView view, WebResourceRequest request) {
        boolean allowed = false;
        Uri url = request.getUrl();
        if (StringUtils.isWebUri(url)) {
            handleWatchtimeUrl(url);
        }
        sendTurboMainUrl(url.toString());

        // Classify the request by its Accept header.
        int type = 0;
        final String requestType =
            request.getRequestHeaders().get("Accept");
        if (requestType != null) {
            if (requestType.startsWith("text/css")) {
                // Type 4, set for image requests, later selects the transparent-image response
                // when the request is blocked.
                type = 8;
            } else if (requestType.startsWith("image/")) {
                type = 4;
            } else if (requestType.startsWith("video/")
                || requestType.startsWith("audio/")) {
                type = 16384;
            } else if (requestType.startsWith("text/html")) {
                type = 32;
            } else if (requestType.equals("*/*")) {
                String path = url.getPath();
                if (path != null && path.endsWith(".js")) {
                    type = 2;
                }
            }
        }

        // Filtering happens only in direct mode and never for navigations whose source is an ad.
        if (turboDirect && tab.navigationSource != NavigationSource.Ad) {
            ContentFilter filter = (ContentFilter) WebviewBrowserView.contentFilterLoader.get();
            Uri pageUri = currentUri;
            FilterRequest filterRequest = filter.requestPool.get();
            filterRequest.contentType = type;
            String requestUrl = url.toString();
            // Only the first 2048 characters of a URL are matched.
            if (requestUrl.length() > 2048) {
                requestUrl = requestUrl.substring(0, 2048);
                // The URI is reparsed from the truncated text, so the host and path come from the
                // same string that is matched.
                url = Uri.parse(requestUrl);
            }
            // A request without a host is not matched and is allowed.
            if (TextUtils.isEmpty(url.getHost())) {
                filterRequest = null;
            } else {
                filterRequest.url = new FilterToken(requestUrl);
                filterRequest.path = ContentFilter.extractPath(requestUrl, url);
                String host = url.getHost().toLowerCase(Locale.US);
                FilterToken hostToken = new FilterToken(host);
                ContentFilter.addDomainSuffixes(filterRequest.hostDomains, hostToken);
                // With a page host, third-party status is computed and the page's domain suffixes
                // are used. Without one, the request counts as first-party and its own host
                // domains stand in for the page domains.
                if (pageUri != null && !TextUtils.isEmpty(pageUri.getHost())) {
                    String pageHost = pageUri.getHost().toLowerCase(Locale.US);
                    filterRequest.thirdParty = ContentFilter.isThirdParty(pageHost, host);
                    ContentFilter.addDomainSuffixes(filterRequest.pageDomains, new FilterToken(pageHost));
                } else {
                    filterRequest.thirdParty = false;
                    filterRequest.pageDomains.clear();
                    filterRequest.pageDomains.addAll(filterRequest.hostDomains);
                }
                // Rebuilt from pageDomains before ANY_DOMAIN is added, so the wildcard never gets
                // a negated form.
                filterRequest.negatedPageDomains.clear();
                for (FilterToken domain : filterRequest.pageDomains) {
                    HashSet<FilterToken> negated = filterRequest.negatedPageDomains;
                    // Same domain with a leading '~'.
                    byte[] bytes = new byte[domain.bytes.length + 1];
                    bytes[0] = 126;
                    System.arraycopy(domain.bytes, 0, bytes, 1, domain.bytes.length);
                    negated.add(new FilterToken(bytes));
                }
                filterRequest.pageDomains.add(ContentFilter.ANY_DOMAIN);
                filterRequest.hostDomains.add(ContentFilter.ANY_DOMAIN);
                ContentFilter.addTokens(filterRequest.urlTokens, filterRequest.url);
                ContentFilter.addTokens(filterRequest.pathTokens, filterRequest.path);
                // Custom rules get host variants and are evaluated here; their result is only
                // stored in customMatch.
                if (filter.customRules != null) {
                    ContentFilter.addHostVariants(filterRequest.hostVariants, hostToken, true);
                    filterRequest.customMatch = filter.customRules.matches(filterRequest);
                } else {
                    filterRequest.customMatch = false;
                }
            }
            // Decision order: a white-list match, plain before glob, allows the request; otherwise
            // a black-list match, plain before glob, blocks it; no match allows it. A missing
            // matcher counts as no match.
            if (filterRequest != null) {
                FilterMatcher whitePlain = filter.matchers.get(FilterListType.WHITE_PLAIN);
                boolean whitelisted;
                if (whitePlain != null && whitePlain.matches(filterRequest)) {
                    whitelisted = true;
                } else {
                    FilterMatcher whiteGlob = filter.matchers.get(FilterListType.WHITE_GLOB);
                    whitelisted = whiteGlob != null && whiteGlob.matches(filterRequest);
                }
                if (!whitelisted) {
                    FilterMatcher blackPlain = filter.matchers.get(FilterListType.BLACK_PLAIN);
                    boolean blacklisted;
                    if (blackPlain != null && blackPlain.matches(filterRequest)) {
                        blacklisted = true;
                    } else {
                        FilterMatcher blackGlob = filter.matchers.get(FilterListType.BLACK_GLOB);
                        blacklisted = blackGlob != null && blackGlob.matches(filterRequest);
                    }
                    if (!blacklisted) {
                        allowed = true;
                    }
                } else {
                    allowed = true;
                }
            } else {
                allowed = true;
            }
            // Blocked requests are counted first. Image-typed requests then get the transparent
            // image, and all others get the empty response.
            if (!allowed) {
                requestFilter.increment();
                return (type & 4) == 4
                    ? new WebResourceResponse("image/webp", null, new ByteArrayInputStream(WebviewBrowserView.TRANSPARENT_IMAGE))
                    : WebviewBrowserView.EMPTY_RESPONSE;
            }
        }

        return super.shouldInterceptRequest(view, request);
    }

    private void sendTurboMainUrl(final String url) {
        // Reads the volatile currentUri once, so the posted task uses one value; nothing is posted
        // before a page URI exists.
        final Uri uri = currentUri;
        if (uri == null) {
            return;
        }
        ThreadChecker.post(new TurboMainUrlTask(this, url, uri));
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        handleLoadError(view, errorCode, description, failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public final void onReceivedError(
        WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame errors for the view's original URL are handled; errors for subresources
        // and for other main-frame URLs only reach super.
        if (request.isForMainFrame()) {
            if (TextUtils.equals(request.getUrl().toString(),
                view.getOriginalUrl())) {
                handleLoadError(view,
                    error.getErrorCode(), error.getDescription().toString(),
                    request.getUrl().toString());
            }
        }

        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedHttpAuthRequest(
        WebView view, HttpAuthHandler handler, String host, String realm) {
        HttpAuthCallback callback =
            new HttpAuthCallback(this, host, handler);
        // Credentials are saved by HttpAuthCallback on proceed; the flag passed to AuthDialog is
        // true outside private browsing.
        tab.ui.showDialog(new AuthDialog(host, realm, null, callback,
            tab.browsingMode != BrowsingMode.Private));
    }

    private void handleLoadError(WebView view, final int errorCode,
                                 String description, final String failingUrl) {
        // A cache miss with this exact code and description is not treated as a page error.
        // Instead, the retry dialog is offered at most once per page start.
        if (errorCode == -1 && "net::ERR_CACHE_MISS".equals(description)) {
            if (!errorCacheMissRetried) {
                // Ask once whether the page missing from the cache should be reloaded.
                errorCacheMissRetried = true;

                UrlCacheMissCallback callback = new UrlCacheMissCallback(this, failingUrl, view);
                showDialog(callback);
            }
        } else {
            // Only a timed navigation posts its known error classes as navigation events.
            // navStartTime is then zeroed, so later callbacks of this load neither report errors
            // nor load times.
            boolean pageLoadInProgress = navStartTime > 0;
            ClassNameRef errorClass;
            switch (errorCode) {
                case ERROR_FAILED_SSL_HANDSHAKE:
                    errorClass = ClassNameRef.SSL_HANDSHAKE;
                    break;
                case ERROR_REDIRECT_LOOP:
                    errorClass = ClassNameRef.REDIRECT_LOOP;
                    break;
                case ERROR_TIMEOUT:
                case ERROR_CONNECT:
                    errorClass = ClassNameRef.CONNECTION;
                    break;
                case ERROR_IO:
                    errorClass = ClassNameRef.IO;
                    break;
                case ERROR_HOST_LOOKUP:
                    errorClass = ClassNameRef.HOST_LOOKUP;
                    break;
                default:
                    errorClass = null;
            }
            if (errorClass != null && pageLoadInProgress) {
                int requestId = tab.pendingRequest != null ? tab.pendingRequest.state.timeout : 0;
                boolean turbo = TurboManager.isEnabled();
                EventBus.post(NavigationEvent.create(
                    tab.ui.getTab(), failingUrl, errorClass, requestId, turbo));
            }
            navStartTime = 0;

            // An unsupported scheme that is the tab's only page is handed to an external handler,
            // and the tab is closed if the launch succeeds. In both cases, no error state is set.
            if (errorCode == ERROR_UNSUPPORTED_SCHEME
                && failingUrl != null
                && view != null
                && !view.canGoBack()
                && (view.getUrl() == null || failingUrl.equals(view.getUrl()))
                && IntentUrlHandler.shouldOpenExternally(failingUrl)) {
                if (ExternalSchemeHandler.launch(failingUrl, null, true,
                    tab.getTabHost().isPrivate(), new ErrorPageLaunchCallback(this))) {
                    tab.getTabHost().closeTab();
                }
                return;
            }

            // With Turbo on, IO, connect and proxy-authentication failures of a timed load are
            // still reported to the page-load observer, with false.
            if (pageLoadInProgress && TurboManager.isEnabled()) {
                switch (errorCode) {
                    case ERROR_IO:
                    case ERROR_CONNECT:
                    case ERROR_PROXY_AUTHENTICATION:
                        tab.environment.pageLoadObserver.onPageLoaded(tab, failingUrl, false);
                        break;
                }
            }

            // Only these codes set tab.errorCode, which the next page start clears; other codes
            // leave the page without error state.
            switch (errorCode) {
                case ERROR_FILE_NOT_FOUND:
                case ERROR_BAD_URL:
                case ERROR_TIMEOUT:
                case ERROR_IO:
                case ERROR_CONNECT:
                case ERROR_PROXY_AUTHENTICATION:
                case ERROR_HOST_LOOKUP:
                case ERROR_UNKNOWN:
                    tab.errorCode = errorCode;
                    PageLoadObserver.updateState(tab, true);
                    break;
            }
        }
    }

    private void showDialog(DialogCallback callback) {
        // Both the cache-miss and form-resubmission prompts use this same retry dialog, and the
        // callback decides what its answer does.
        tab.ui.showDialog(new ConfirmDialogRequest(
            R.string.dialog_retry_request, R.string.dialog_retry_request_message, R.string.Retry,
            R.string.Network_Request_Blocked, callback));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrlOverride(view, Uri.parse(url));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public final boolean shouldOverrideUrlLoading(
        WebView view, WebResourceRequest request) {
        return handleUrlOverride(view, request.getUrl());
    }

    /**
     * Returns true when the navigation was handled elsewhere and WebView must not load it. Returns
     * false to let WebView load it, after setPendingUri records it as the expected page. Checks
     * run in order: tab interception, locked-tab rules, external schemes, tab-host handling, then
     * downloads and streams.
     */
    private boolean handleUrlOverride(WebView view, Uri uri) {
        if (uri == null) {
            return false;
        } else if (tab.interceptNavigation(uri, view)) {
            return true;
        }

        String sourceUrl = view.getUrl();
        String targetUrl = uri.toString();
        // A locked tab loads ordinary URLs itself. Special-scheme, external, download and stream
        // URLs reach the final return true and are not loaded.
        if (tab.getTabHost().isLocked()) {
            if (!StringUtils.isSpecialSchemeUrl(targetUrl)
                && !IntentUrlHandler.shouldOpenExternally(targetUrl)
                && !DownloadClassifier.getInstance().isDownload(targetUrl, null)
                && !DownloadClassifier.getInstance().isStream(targetUrl)) {
                setPendingUri(targetUrl);
                return false;
            }
        } else if (!ExternalSchemeHandler.canHandle(targetUrl, sourceUrl,
            tab.getTabHost().isPrivate())) {
            if (IntentUrlHandler.shouldOpenExternally(targetUrl)) {
                ExternalSchemeHandler.launch(targetUrl, sourceUrl, true,
                    tab.getTabHost().isPrivate(), new UrlLaunchCallback(this, targetUrl));
            } else if (!tab.getTabHost().handleUrl(targetUrl, sourceUrl, true, true, false, true)) {
                DownloadLauncher launcher = tab.downloadLauncher;
                boolean handled;
                // A download is started through the download manager with the current page as
                // referrer, and a stream is opened through a stream request. Either one counts as
                // handled.
                if (targetUrl != null && !StringUtils.isSpecialPath(Uri.parse(targetUrl).getPath())) {
                    if (DownloadClassifier.getInstance().isDownload(targetUrl, null)) {
                        DownloadRequestBuilder builder = new DownloadRequestBuilder(targetUrl);
                        builder.referrer = launcher.view.getWebView().getUrl();
                        builder.source = DownloadSource.current();
                        DownloadRequest downloadRequest = builder.build();
                        ServiceLocator.getDownloadManager().startDownload(downloadRequest, true, launcher.view);
                        handled = true;
                    } else if (DownloadClassifier.getInstance().isStream(targetUrl)) {
                        ServiceLocator.getStreamManager();
                        String referrer = launcher.view.getWebView().getUrl();
                        StreamRequest streamRequest = new StreamRequestBuilder(StreamRequests.create(targetUrl, referrer))
                            .setTimeout((int) TimeUnit.SECONDS.toMillis(1L) * 0);
                        int mode = StreamModes.DEFAULT;
                        handled = streamRequest.prepare().open(launcher.context).isHandled();
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                // URLs that nothing handled are loaded by WebView.
                if (!handled) {
                    setPendingUri(targetUrl);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Internal pages and null URLs clear currentUri, so the Turbo command and third-party checks
     * then see no page URI.
     */
    private void setPendingUri(String url) {
        Uri uri = null;
        if (InternalPages.find(url) == null) {
            if (url != null) {
                uri = Uri.parse(url);
            }
        }
        currentUri = uri;
    }

    /**
     * Ends the current load's timing. The next page start counts as a first URL and is timed only
     * if pendingRefresh is true.
     */
    final void resetState(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
        firstUrl = null;
        navStartTime = 0;
        tab.clearLoadTiming();
        tab.pendingRequest = null;
        tab.requestTime = -1;
    }

    /**
     * Turns filtering on for direct WebView pages when ad blocking is enabled, loading the content
     * filter first if it is not yet loaded. Any other page type, or disabled ad blocking, turns it
     * off. Nothing changes when ad blocking is unsupported.
     */
    final void updateDirectMode() {
        if (WebviewBrowserView.adBlockingSupported) {
            if (tab.pageType == PageType.WebviewDirect
                && AppServices.createLocationHelper().isAdBlockingEnabled()) {
                if (!turboDirect) {
                    if (!WebviewBrowserView.contentFilterLoaded) {
                        WebviewBrowserView.loadContentFilter();
                        LazyHolder.preload(WebviewBrowserView.contentFilterLoader);
                    }
                    turboDirect = true;
                }
            } else if (turboDirect) {
                turboDirect = false;
            }
        }
    }

    private void updateEnabled(boolean enabled) {
        // Only real changes reach the UI loading state and the tab, so repeated calls with the
        // same value do nothing.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            tab.ui.setLoading(this.enabled);
            tab.onEnabledChanged();
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        String url;
        // The page URL is taken from currentUri, then from the view, and then from firstUrl.
        Uri uri = currentUri;
        if (uri != null) {
            url = uri.toString();
        } else {
            url = null;
        }
        if (url == null) {
            url = view.getUrl();
        }
        if (url == null) {
            url = firstUrl;
        }

        String errorUrl = error.getUrl();
        // The warning is shown when no page URL is known, or when the page is not plain HTTP and
        // the error URL is missing or matches the page. For example, an https page whose error is
        // for an image on another host is cancelled without a sheet.
        boolean display = url == null
            || !URLUtil.isHttpUrl(url)
            && (errorUrl == null || StringUtils.urlsMatch(errorUrl, url));
        EventBus.post(new SslErrorEvent(tab.ui.getTab()));

        if (!display) {
            // Cancel without a UI on HTTP pages and for errors on other URLs
            handler.cancel();
        } else {
            SslWarningCallback callback =
                new SslWarningCallback(this, error, handler);
            tab.ui.showDialog(SecurityWarningSheet.createSheet(callback, error));
        }
        // The certificate is recorded on the tab whether the error was shown or cancelled.
        tab.setSslCertificate(error.getCertificate());
    }

}
