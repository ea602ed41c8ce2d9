/*
 * Controls one browser tab. It keeps the tab's addresses, title and per-history-entry state, and
 * hands rendering to a BrowserPage held by a PageSwitcher, opening a new page when the resolved
 * page type needs a different one. A load travels through load, then navigateTo, then switchPage
 * and activePage().load; the page reports back through callbacks such as onNavigationCommitted,
 * setProgress and onTitleChanged, which update the fields here and post EventBus tasks. A
 * pendingPage receives loads and history moves until commitPendingPage swaps it in, and a separate
 * restoredPage preloads the original of an alternate page until tryAcceptRedirect swaps it in.
 * Most page work needs a BrowserAdapter set first, and setBrowserAdapter(null) tears pages and
 * views down.
 */
package unnamed;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.leanplum.Leanplum;
import com.opera.android.LoadingView;
import com.opera.android.R;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.obml.Platform;
import com.opera.android.browser.webview.webviewarchive.CompressedArchiveProvider;
import com.opera.android.custom_views.PullSpinner;
import com.opera.android.favorites.FavoriteManager;
import com.opera.android.search.NewSearchBar;
import com.opera.android.settings.SettingsManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The page, provider views and host all call back into this same object through these three
 * interfaces, so callbacks and direct calls share one set of fields.
 */
public final class BrowserTabController implements TabControllerListener, TabTitleListener, Tab {
    /**
     * Maps a web resource name to the Android runtime permission and rationale string needed for
     * it. It is filled only on API 23 and later; on older systems every media sub-type is filtered
     * out in checkPermissions, so grantNext reports an empty list and the request is denied.
     */
    private static final Map<String, PermissionEntry> permissionResources = new HashMap<>(2);
    /**
     * Hosts of alternate URLs taken from page info. The set is static, so every tab shares it, and
     * the shown code only adds to it. A URL on one of these hosts resolves to PageType.Reader and
     * is treated as an alternate address in updateAddress and buildHistoryForRefresh.
     */
    private static final Set<String> readerHosts;

    static {
        // Runtime permissions for microphone and camera are only asked for from API 23 on; below
        // that the map stays empty.
        if (Build.VERSION.SDK_INT >= 23) {
            permissionResources.put("android.webkit.resource.AUDIO_CAPTURE", new PermissionEntry(Manifest.permission.RECORD_AUDIO, R.string.permission_microphone));
            permissionResources.put("android.webkit.resource.VIDEO_CAPTURE", new PermissionEntry(Manifest.permission.CAMERA, R.string.permission_camera));
        }
        readerHosts = new HashSet<>();
    }

    /**
     * Host that owns the shared thumbnail maps, the dirty-tab set and the save task written by
     * storeThumbnail.
     */
    final BrowserTabHost tabHost;
    /**
     * Owns the current BrowserPage, the history used while no page exists, and the browsing mode
     * for the next page it creates.
     */
    public final PageSwitcher pageSwitcher;
    private final int tabId;
    /**
     * Per-history-entry state keyed by entry id, not by list position. getTabState creates entries
     * on demand, and restoreTabStates replaces the whole map, dropping ids no longer in the
     * history.
     */
    private SparseArray<TabState> tabStates = new SparseArray<>();
    NavigationTab currentView;
    /**
     * Id of the last committed entry; the key used to look up the current page info, match and
     * notice in tabStates.
     */
    private int currentIndex;
    /**
     * pageUrl is the address shown to the user after setPageUrl normalises it, and may be "" when
     * an alternate or saved-page address is hidden. currentAddress is the raw navigation address
     * and is kept non-null by setUrl.
     */
    String pageUrl = "";
    String currentAddress = "";
    /**
     * Page URL saved when a load starts; if the tab leaves foreground before that load commits,
     * setForeground shows it again, and a commit clears it.
     */
    private String pendingUrl;
    private String referrer = "";
    private String origin = "";
    String searchText = "";
    String pageTitle = "";
    /**
     * Set once a news notice has been posted for the current entry; the next back navigation posts
     * NewsReturnEvent and clears it, and a fresh commit clears it too.
     */
    private boolean pendingNews;
    /**
     * Set when a version switch was asked for before page info existed; the next
     * onNavigationCommitted runs switchPageVersion once and clears it.
     */
    private boolean pendingSync = false;
    /**
     * The latest load request. A commit whose URL and referrer both differ from it clears it, so
     * its source no longer labels later navigations.
     */
    NavigationRecord currentRecord;
    boolean visible;
    /**
     * Highest entry id committed so far; a commit at or below it counts as restoring and skips the
     * new-navigation reset. toHistory starts it at count - 1.
     */
    int lastIndex;
    public boolean pageLoaded;
    private boolean blockPrompts;
    public long loadStartTime;
    boolean foreground;
    BrowserAdapter browserAdapter;
    private int loadProgress = ViewConstants.INITIAL;
    /**
     * Start times and highest progress of the current load window; recordLoadTiming reports and
     * resets it.
     */
    private final LoadTimer loadTimer = new LoadTimer((byte) 0);
    private final ScrollTracker scrollTracker = new ScrollTracker();
    private final SparseArray<Object> attachments = new SparseArray<>();
    /**
     * True when a load or version switch began while the alternate version was showing.
     */
    private boolean reloadNeeded;
    /**
     * Page info handed in with a load; it is attached to the next committed entry whose index
     * differs from the current one, and takePendingInfo drops it on stops, reloads and history
     * moves.
     */
    private PageInfo pendingPageInfo;
    /**
     * Deferred navigation created by requestPageVersionSwitch; updateLoadingState posts it
     * whenever loading leaves foreground, and load clears it.
     */
    private DelayedNavigation delayedNavigation;
    /**
     * A fresh window id per tab; setWindowId can replace it.
     */
    private int windowId = Platform.generateWindowId();
    private final List<PendingPermission> pendingPermissions = new ArrayList<>();
    private PullSpinner pullSpinner;
    private UrlMatch currentMatch;
    private UrlMatch searchMatch;
    boolean viewed;
    boolean paused;
    private boolean captivePortal;
    /**
     * Sum of addNavigationDelta calls since loading last went foreground; updateLoadingState
     * resets it to 0.
     */
    private int navigationDelta;
    private boolean skipPrompt;
    /**
     * retryPending marks that a background thumbnail was already requested once; while it is set,
     * further background transitions schedule retryRunnable instead, and retryScheduled keeps that
     * to one posted task. cancelRetry resets both.
     */
    private boolean retryPending = false;
    boolean retryScheduled = false;
    // Retries the thumbnail capture that was requested while going to the background.
    private final Runnable retryRunnable = () -> {
        // The flag is cleared first so a later setForeground(false) may schedule the retry again.
        retryScheduled = false;
        this.requestThumbnail(null);
    };
    /**
     * Held weakly so the tab does not keep a detached loading view alive; it is set only while an
     * adapter exists.
     */
    WeakReference<LoadingView> loadingView;
    /**
     * A page of a new type opened by switchPage or switchPageVersion. While it exists, activePage
     * sends loads and history moves to it, and setProgress and setForeground ignore updates, until
     * commitPendingPage swaps it in or openPage or setBrowserAdapter(null) destroys it.
     */
    BrowserPage pendingPage;
    int progressValue;
    int progressMax;
    /**
     * Hidden page preloading the original version of an alternate page, created by
     * prefetchOriginal and swapped in by tryAcceptRedirect; any new load destroys it.
     */
    private BrowserPage restoredPage;

    public BrowserTabController(BrowsingMode mode, TabSnapshot state, BrowserTabHost host) {
        // The snapshot must be a SavedHistory, otherwise the cast throws ClassCastException.
        SavedHistory savedHistory = (SavedHistory) state;

        HistoryItemData currentItem = savedHistory.currentItem();
        setUrl(currentItem.url);
        setTitle(currentItem.title);
        if (currentItem.url != null && currentItem.url.startsWith("file://")) {
            String dataDir = FileUtils.canonicalPath(ServiceLocator.getAppContext().getApplicationInfo().dataDir);
            if (FileUtils.canonicalPath(currentItem.url.substring(7)).startsWith(dataDir)) {
                this.setPageUrl("");
            } else {
                this.setPageUrl(currentItem.url);
            }
        } else {
            this.setPageUrl(currentItem.url);
        }

        tabId = savedHistory.tabId;
        this.searchText = savedHistory.searchText;

        // Saved items are keyed by their list position, which matches the ids toHistory gives
        // them, so each TabState lines up with its restored history item.
        for (int index = 0; index < savedHistory.items.size(); index++) {
            HistoryItemData itemData = savedHistory.items.get(index);

            if (itemData.hasMatch()) {
                this.getTabState(index).match = itemData.match;

                if (savedHistory.currentIndex == index) {
                    this.currentMatch = itemData.match;
                }
            }

            this.getTabState(index).session = itemData.session;

            if (itemData.pageInfo != null) {
                // Re-registering the alternate host keeps resolvePageType routing it to Reader
                // after a restart, since the static set starts empty.
                readerHosts.add(StringUtils.getHost(itemData.pageInfo.alternateUrl));

                this.getTabState(index).pageInfo = itemData.pageInfo;
            }

            this.getTabState(index).notice = itemData.notice;
        }

        // toHistory also sets lastIndex, so commits of restored entries count as restoring;
        // tabHost is assigned after the page switcher is built.
        this.pageSwitcher = new PageSwitcher(this, mode, this.toHistory(savedHistory));
        this.tabHost = host;
    }

    /**
     * Builds a tab around an already created page, such as the one handed to openInNewTab; it
     * starts with no saved entry state.
     */
    public BrowserTabController(BrowserPage page, BrowserTabHost host) {
        this.tabId = BrowserFragment.generateTabId();
        this.pageSwitcher = new PageSwitcher(this);
        this.tabHost = host;
        this.pageSwitcher.setPage(page);
    }

    PageType resolvePageType(String url) {
        return resolvePageType(url, null, null);
    }

    /**
     * Destroys any earlier pending page first, so at most one exists, and posts a non-foreground
     * loading state for it, which may also run a delayed navigation. The new page gets a
     * PageViewFactory as its listener.
     */
    private BrowserPage openPage(PageType pageType, ItemHistory history, BrowserAdapter adapter) {
        if (pendingPage != null) {
            BrowserPage page = pendingPage;
            pendingPage = null;
            page.destroy();
            updateLoadingState(false);
        }

        return attachPage(pageType, history, new PageViewFactory(this), adapter);
    }

    /**
     * With a non-empty history, the current page's per-entry data is first stored under the
     * current render mode, then the new page is restored with each item's session data for its own
     * render mode, positioned at lastIndex. tabStates is rebuilt only after the listener is set,
     * from the new page's history.
     */
    private BrowserPage attachPage(PageType pageType, ItemHistory history, TabControllerListener listener, BrowserAdapter adapter) {
        BrowserPage page = adapter.createPage(pageType, getBrowsingMode());

        boolean reuseHistory = history.size() > 0;
        if (reuseHistory) {
            restoreHistory(pageSwitcher.getPageType(true), history);
            page.restoreHistory(this.wrapWithHistory(pageType, history), lastIndex);
        }

        page.setListener(listener);
        if (reuseHistory) {
            restoreTabStates(page.getHistory(false));
        }
        // Only webview pages are made visible here; other page types get visibility when swapped
        // in.
        if (visible && pageType.renderMode == RenderMode.Webview) {
            page.setVisible(true);
        }
        return page;
    }

    /**
     * Read-only mapping view: getItem passes each item through the mapper on every read, while
     * size, index, commit and pruning go straight to the source, so they change the source
     * history.
     */
    private static ItemHistory wrapHistory(final ItemHistory source, final HistoryItemMapper mapper) {
        return new ItemHistory() {
            @Override
            public int size() {
                return source.size();
            }

            @Override
            public ContentItem getItem(int index) {
                return mapper.map(source.getItem(index));
            }

            @Override
            public void collapseToCurrent() {
                source.collapseToCurrent();
            }

            @Override
            public boolean pruneNonPersistent() {
                return source.pruneNonPersistent();
            }

            @Override
            public int getCurrentIndex() {
                return source.getCurrentIndex();
            }

            @Override
            public void commit() {
                source.commit();
            }

            @Override
            public boolean hasPendingEntry() {
                return source.hasPendingEntry();
            }
        };
    }

    /**
     * Each item's data becomes the session blob stored for the given render mode, or null when
     * none was stored; id, title, URL and persistence are kept. Stored session values must be byte
     * arrays or the cast throws.
     */
    ItemHistory wrapWithHistory(PageType pageType, ItemHistory source) {
        return wrapHistory(source, item -> {
            SessionHistory session = getSession(item.getId());
            Object state = session != null ? session.get(pageType.renderMode) : null;
            return new SimpleContentItem(item.getId(), item.getTitle(), item.getUrl(), (byte[]) state, item.isPersistent());
        });
    }

    /**
     * Items get ids 0 to count - 1 and no state data, so the page loads them fresh; lastIndex
     * becomes count - 1, which is -1 for an empty list.
     */
    private ItemHistory toHistory(SavedHistory from) {
        int count = from.items.size();
        List<ContentItem> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            HistoryItemData itemData = from.items.get(i);
            items.add(new SimpleContentItem(i, itemData.title, itemData.url, null, true));
        }
        lastIndex = count - 1;
        return new ItemHistoryList(items, from.currentIndex);
    }

    /**
     * Returns the cached view for the entry. For a provider URI with no view yet, it creates one
     * from the matching provider, or the default provider when none matches, caches it in the
     * entry's state and registers it with the adapter. Other URLs without a view give null. The
     * creation path needs a non-null adapter.
     */
    private NavigationTab loadPage(int index, String url) {
        Uri uri = Uri.parse(url);
        NavigationTab view = getView(index);
        if (view == null && StringUtils.isProviderUri(uri)) {
            TabProvider tabProvider = browserAdapter.getTabProvider(uri);
            if (tabProvider == null) {
                tabProvider = browserAdapter.getDefaultTabProvider();
            }

            view = tabProvider.createTab(uri, getBrowsingMode() == BrowsingMode.Private);

            getTabState(index).view = view;
            browserAdapter.registerTab(view);
        }

        return view;
    }

    /**
     * Copies each item's data into its entry's session under the given render mode, keyed by item
     * id, creating the TabState and SessionHistory when missing; data for other render modes is
     * kept.
     */
    private void restoreHistory(PageType pageType, ItemHistory history) {
        SparseArray<SessionHistory> sessionMap = new SparseArray<>();

        for (int index = 0; index < history.size(); index++) {
            ContentItem item = history.get(index);
            TabState tabState = getTabState(item.getId());
            if (tabState.session == null) {
                tabState.session = new SessionHistory();
            }
            tabState.session.put(pageType.renderMode, item.getData());
        }
    }

    /**
     * Builds a new map, so state for ids no longer in the history is dropped, and entries whose
     * fields are all null are left out. The lookups read the old map because tabStates is only
     * replaced at the end, after loadPage may have added views to it.
     */
    void restoreTabStates(ItemHistory history) {
        SparseArray<TabState> newStates = new SparseArray<>();

        for (int i = 0; i < history.size(); i++) {
            ContentItem item = history.get(i);
            int index = item.getId();
            String url = item.getUrl();
            String title = item.getTitle();

            NavigationTab view = loadPage(index, url);
            UrlMatch match = getMatch(index);
            SessionHistory session = getSession(index);
            PageInfo pageInfo = getPageInfo(index);
            PageNotice pageNotice = getAlert(index);

            if (view != null || match != null || session != null || pageInfo != null || pageNotice != null) {
                TabState tabState = new TabState(view, match, session, pageInfo, pageNotice);
                newStates.put(index, tabState);
            }
        }

        this.tabStates = newStates;
    }

    void storeThumbnail(LoadResult captured) {
        BitmapInfo info = captured.getInfo();
        LoadResult thumbnail;
        // A blank capture is replaced by a placeholder sized to the adapter's view, labelled from
        // pageUrl.
        if (info != null && info.isBlank()) {
            thumbnail = Thumbnails.createPlaceholder(browserAdapter.getViewWidth(), browserAdapter.getViewHeight(), pageUrl);
        } else {
            thumbnail = Thumbnails.createThumbnail(captured);
        }
        if (thumbnail != null) {
            BrowserTabHost host = tabHost;
            host.thumbnails.put(this, thumbnail);
            LoadResult smallThumbnail = Thumbnails.createSmallThumbnail(thumbnail);
            host.smallThumbnails.put(this, smallThumbnail);
            host.dirtyTabs.add(this);
            // A non-null saveTask means a save is already queued, so at most one is pending; if
            // posting fails the field is cleared so the next thumbnail tries again.
            if (host.autoSave && host.saveTask == null) {
                host.saveTask = host::saveThumbnails;
                if (!ThreadChecker.postDelayed(host.saveTask, BrowserTabHost.SAVE_DELAY_MS)) {
                    host.saveTask = null;
                }
            }
            if (host.listener != null) {
                host.listener.onThumbnailChanged(this, thumbnail, smallThumbnail);
            }
            // Both thumbnails are released here once the listener returns; the host maps were
            // given them before.
            smallThumbnail.release();
            thumbnail.release();
        }
    }

    /**
     * Picks the capture source in order: a shown loading view of a visible tab, then the provider
     * view, then the page. A paused tab asks the adapter to capture instead, and a zero view size
     * or a missing adapter reports null at once. Every path goes through ThumbnailCallbackWrapper.
     */
    void captureThumbnail(PageLoadCallback callback) {
        PageLoadCallback wrapped = new ThumbnailCallbackWrapper(this, callback);
        LoadingView view;
        if (loadingView != null) {
            view = loadingView.get();
        } else {
            view = null;
        }
        if (visible && view != null && view.shown) {
            ViewUtils.captureView(view, -1, bitmap -> wrapped.onCaptured(bitmap));
        } else if (currentView != null) {
            currentView.setLoadCallback(wrapped);
        } else if (browserAdapter != null) {
            int width = browserAdapter.getViewWidth();
            int height = browserAdapter.getViewHeight();
            if (width > 0 && height > 0) {
                if (paused) {
                    browserAdapter.requestThumbnail(wrapped);
                } else {
                    getPage().captureThumbnail(wrapped, width, height);
                }
            } else {
                wrapped.onCaptured(null);
            }
        } else {
            wrapped.onCaptured(null);
        }
    }

    void postPageCreated(BrowserPage page) {
        EventBus.post(new PageCreatedEvent(this, page));
    }

    void postPageReplaced() {
        EventBus.post(new TabReplacedEvent(this));
    }

    void navigateTo(NavigationRecord record) {
        // Marked handled first so setVisible does not replay this record.
        record.handled = true;
        // Loading the current address again becomes a reload of the current entry through
        // popToPrevious; saved pages, other addresses and an empty history take the full
        // switch-and-load path.
        if (!record.url.equals(currentAddress) || NavigationSource.SavedPage.equals(record.source) || !popToPrevious()) {
            switchPage(record.url, record.referrer, record.source);
            activePage().load(record.url, record.referrer, record.source);
        }
    }

    @Override
    public final boolean isReadyForUse() {
        return TabUtils.isReadyForUse(this);
    }

    @Override
    public final NavigationTab getCurrentView() {
        return currentView;
    }

    @Override
    public final boolean hasCurrentView() {
        return currentView != null;
    }

    @Override
    public final boolean hasPageInfo() {
        return getPageInfo(currentIndex) != null;
    }

    @Override
    public final boolean isShowingOriginal() {
        // True unless an alternate exists and the normalised current address equals its alternate
        // URL, so a tab with no page info counts as showing the original.
        boolean result = true;
        if (hasAlternate()) {
            PageInfo pageInfo = getPageInfo(currentIndex);
            if (pageInfo == null) {
                result = false;
            } else if (StringUtils.isSameUrl(pageInfo.alternateUrl, Strings.normalize(currentAddress))) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final boolean isShowingAlternate() {
        return hasPageInfo() && !isShowingOriginal();
    }

    @Override
    public final boolean isReloadNeeded() {
        return reloadNeeded;
    }

    @Override
    public final boolean hasAlternate() {
        PageInfo pageInfo = getPageInfo(currentIndex);
        // Needs page info with a non-empty alternate URL whose mode is not ORIGINAL.
        return pageInfo != null && !TextUtils.isEmpty(pageInfo.alternateUrl) && pageInfo.mode != DisplayMode.ORIGINAL;
    }

    @Override
    public final String getPageInfoName() {
        PageInfo pageInfo = getPageInfo(currentIndex);
        return pageInfo == null ? null : pageInfo.name;
    }

    @Override
    public final String getPageInfoDescription() {
        PageInfo pageInfo = getPageInfo(currentIndex);
        return pageInfo == null ? null : pageInfo.description;
    }

    @Override
    public final String getOriginalUrl() {
        PageInfo pageInfo = getPageInfo(currentIndex);
        // A page without page info is its own original.
        return pageInfo == null ? getUrl() : pageInfo.originalUrl;
    }

    @Override
    public final String getAlternateUrl() {
        PageInfo pageInfo = getPageInfo(currentIndex);
        return pageInfo == null ? null : pageInfo.alternateUrl;
    }

    @Override
    public final String getDisplayUrl() {
        PageInfo pageInfo = getPageInfo(currentIndex);
        // Falls back to the original URL when no display URL is set; null when there is no page
        // info.
        return pageInfo != null ? Strings.coalesce(pageInfo.displayUrl, pageInfo.originalUrl) : null;
    }

    /**
     * When the alternate is showing, it first tries to swap in the preloaded original; failing
     * that, or when the original is showing, it rebuilds history with the current entry pointed at
     * the other version, opens a page of that type and reloads it. reloadNeeded records which
     * version was left.
     */
    @Override
    public final void switchPageVersion() {
        if (hasPageInfo() && hasAlternate()) {
            reloadNeeded = isShowingAlternate();
            String originalUrl = getOriginalUrl();
            if (!isShowingAlternate() || TextUtils.isEmpty(originalUrl) || !tryAcceptRedirect(originalUrl)) {
                ItemHistory history = buildHistoryForRefresh();
                // An empty history or one with no current entry does nothing.
                if (history.getCurrentIndex() != -1 && history.size() != 0) {
                    PageType pageType = resolvePageType(history.get(history.getCurrentIndex()).getUrl(), null, null);
                    BrowserAdapter adapter = this.browserAdapter;
                    // Without an adapter no pending page is opened, and the reload goes to the
                    // existing page.
                    if (adapter != null) {
                        pendingPage = openPage(pageType, history, adapter);
                    }
                    activePage().reload();
                }
            }
        }
    }

    @Override
    public final void requestPageVersionSwitch() {
        // During a foreground load that carries page info, the switch is deferred: the load stops
        // and updateLoadingState later posts the DelayedNavigation. Otherwise, on the original
        // version, the switch runs now, or waits for the next commit via pendingSync when no page
        // info exists yet.
        if (pendingPageInfo != null && currentRecord != null && foreground) {
            delayedNavigation = new DelayedNavigation(this, currentRecord, pendingPageInfo, (byte) 0);
            resetPage(false);
        } else if (isShowingOriginal()) {
            if (hasPageInfo()) {
                switchPageVersion();
            } else {
                pendingSync = true;
            }
        }
    }

    @Override
    public final boolean hasDelayedNavigation() {
        return delayedNavigation != null;
    }

    @Override
    public final boolean hasPendingPageInfo() {
        return pendingPageInfo != null;
    }

    @Override
    public final PageInfo getPendingPageInfo() {
        return pendingPageInfo;
    }

    @Override
    public final SecurityState getSecurityState() {
        return getPage().getSecurityState();
    }

    @Override
    public final boolean isPageSecure() {
        return getPage().isPageSecure();
    }

    @Override
    public final PageType getForegroundPageType() {
        // Null when the tab is not loading in foreground; a pending page's type wins over the
        // current one.
        return foreground ? pendingPage != null ? pendingPage.getPageType() : getPageType() : null;
    }

    @Override
    public final int getLoadProgress() {
        return loadProgress;
    }

    @Override
    public final int getProgressValue() {
        return progressValue;
    }

    @Override
    public final int getProgressMax() {
        return progressMax;
    }

    @Override
    public final long getPageTimestamp() {
        PageSwitcher pageSwitcher = this.pageSwitcher;
        // 0 when no page exists, without creating one.
        return pageSwitcher.page != null ? pageSwitcher.page.getPageTimestamp() : 0L;
    }

    @Override
    public final int getNavigationDelta() {
        return navigationDelta;
    }

    @Override
    public final void onProgress(float scale) {
        // Keeps the highest progress seen for the next timing report, then checks whether a news
        // notice threshold is reached.
        LoadTimer timer = loadTimer;
        timer.maxProgress = Math.max(scale, timer.maxProgress);
        checkPendingNews(scale);
    }

    @Override
    public final void go(int direction) {
        // Read before any change, because the entry lookup below uses the original direction.
        boolean hasPending = getHistory(false).hasPendingEntry();
        ContentItem entry = getHistoryEntry(direction);
        // With a pending entry, a backward step moves one closer to zero: -1 becomes 0, so the
        // page re-goes to its current entry rather than stepping back past it.
        if (hasPending && direction < 0) {
            direction++;
        }
        if (entry != null) {
            // Going back from a page that showed a news notice tells listeners the user returned
            // from it.
            if (direction < 0 && pendingNews) {
                pendingNews = false;
                EventBus.post(new NewsReturnEvent(this));
            }

            takePendingInfo();
            // Set unless the target is a provider URL; cleared by the next commit or when leaving
            // foreground.
            skipPrompt = !StringUtils.isProviderUrl(entry.getUrl());
            navigateBy(direction);
            activePage().go(direction);
        }
    }

    @Override
    public final void setProgress(int progress, int max) {
        // Ignored while a pending page exists and when both values are unchanged.
        if ((this.progressValue != progress || this.progressMax != max) && this.pendingPage == null) {
            this.progressValue = progress;
            this.progressMax = max;
            this.notifyProgress(progress, max);
            // Reaching the maximum, for example 100 of 100, ends foreground loading, which may
            // trigger a background thumbnail.
            if (progress == max) {
                setForeground(false);
            }
        }
    }

    /**
     * The type picks allow and deny list keys, captions and, for type 1, an on/off setting. Types
     * without list keys are never auto-decided and always reach the prompt path; types other than
     * 1 to 3 also get caption ids of 0.
     */
    @Override
    public final void onPermissionRequest(int type, final String origin, PermissionCallback callback, String[] subTypes) {
        String allowListId = null;
        String denyListId = null;
        int allowCaptionId = 0;
        int denyCaptionId = 0;
        boolean isEnabled = true;
        SettingsManager settings = AppServices.getSettingsManager();

        switch (type) {
        case 1:
            allowListId = "geolocation_allow_list";
            denyListId = "geolocation_deny_list";
            allowCaptionId = R.string.geolocation_allow_caption;
            denyCaptionId = R.string.geolocation_deny_caption;
            isEnabled = settings.isEnabled("geolocation");
            break;
        case 2:
            allowListId = "user_media_allow_list";
            denyListId = "user_media_deny_list";
            allowCaptionId = R.string.user_media_allow_caption;
            denyCaptionId = R.string.user_media_deny_caption;
            break;
        case 3:
            allowCaptionId = R.string.protected_media_allow_caption;
            denyCaptionId = R.string.protected_media_deny_caption;
            break;
        }

        // Only type 1 can be switched off; a disabled request is cancelled without consulting the
        // lists.
        if (!isEnabled) {
            callback.cancel();
        } else if (allowListId != null && settings.getList(allowListId, false).contains(origin)) {
            switch (type) {
            case 1:
                grantLocation(callback);
                break;
            case 2:
                if (subTypes != null) {
                    checkPermissions(callback, subTypes);
                }
                break;
            default:
                callback.grant();
                break;
            }
        } else if (denyListId != null && settings.getList(denyListId, false).contains(origin)) {
            callback.deny();
        } else {
            // No stored decision: the callback is wrapped, queued and shown by the next
            // updateAddress call. A media request with no sub-types is cancelled instead of
            // prompting.
            PermissionCallback common;
            switch (type) {
            case 1:
                common = new LocationPermissionCallback(callback);
                break;
            case 2:
                if (subTypes != null && subTypes.length != 0) {
                    common = new MediaPermissionCallback(callback, subTypes);
                } else {
                    callback.cancel();
                    return;
                }
                break;
            default:
                common = callback;
                break;
            }

            // The pending callback keeps the list so it can remove its own request; the request is
            // set afterwards because each object refers to the other.
            PendingPermissionCallback pendingCallback = new PendingPermissionCallback(common, pendingPermissions, (byte) 0);
            PendingPermission pendingPermission = new PendingPermission(allowCaptionId, denyCaptionId, origin, allowListId, denyListId, pendingCallback);

            pendingCallback.request = pendingPermission;
            pendingPermissions.add(pendingPermission);
            // Also stored as the tab's single attachment, replacing any earlier one;
            // onDocumentLeft clears it.
            setAttachment(pendingPermission);
        }
    }

    @Override
    public final void onNavigationCommitted(int index, String url, String referrer, String origin, String title, boolean blockPrompts) {
        // A commit matching neither the record's URL nor its referrer belongs to another
        // navigation, so the record is dropped.
        if (currentRecord != null && !TextUtils.equals(currentRecord.url, url) && !TextUtils.equals(currentRecord.url, referrer)) {
            currentRecord = null;
        }
        boolean restoring = index <= lastIndex;

        // Only new entries reset load state, search text and news, and announce the navigation
        // with the record's source.
        if (!restoring) {
            pageLoaded = false;
            pendingNews = false;
            searchText = "";
            EventBus.post(PageNavigationEvent.of(url, currentRecord != null ? currentRecord.source : null));
        }
        lastIndex = Math.max(lastIndex, index);
        UrlMatch previousMatch = matchForCurrent();
        skipPrompt = false;

        // Moving to another entry hands pending page info to it; otherwise page info is carried
        // from the previous entry when the new URL shares a host with either version, with the
        // other version rebased onto it.
        if (currentIndex != index) {
            PageInfo pendingInfo = takePendingInfo();

            if (pendingInfo != null) {
                this.getTabState(index).pageInfo = pendingInfo;
            } else if (this.getTabState(index).pageInfo == null) {
                PageInfo lastInfo = this.getTabState(currentIndex).pageInfo;
                if (lastInfo != null) {
                    // On the alternate's host the new URL becomes the alternate and the original
                    // URL is rebased from it; the next branch does the reverse for the original's
                    // host.
                    if (StringUtils.hasSameHost(url, lastInfo.alternateUrl)) {
                        this.getTabState(index).pageInfo = new PageInfo(lastInfo.name, lastInfo.description, url, StringUtils.rebaseUrl(lastInfo.alternateUrl, url, lastInfo.originalUrl), lastInfo.displayUrl, lastInfo.mode);
                    } else if (StringUtils.hasSameHost(url, lastInfo.originalUrl)) {
                        this.getTabState(index).pageInfo = new PageInfo(lastInfo.name, lastInfo.description, StringUtils.rebaseUrl(lastInfo.originalUrl, url, lastInfo.alternateUrl), url, lastInfo.displayUrl, lastInfo.mode);
                    }
                }
            }

            // Each entry change closes the previous timing window and starts a new one.
            recordLoadTiming(true);
        }

        currentIndex = index;
        setUrl(url);
        this.referrer = referrer != null ? referrer : "";
        this.origin = origin == null ? "" : origin;
        setTitle(title);
        this.blockPrompts = blockPrompts;
        pendingUrl = null;

        // A version switch requested before page info existed runs now that this commit may have
        // brought it.
        if (pendingSync) {
            switchPageVersion();
            pendingSync = false;
        }

        // An entry without a stored match inherits one: from the search match when the search URL
        // was the referrer, otherwise from the previous entry's match; the result is stored on the
        // entry.
        UrlMatch match = getMatch(index);
        if (match == null) {
            if (searchMatch != null && searchMatch.url.toString().equals(referrer)) {
                match = searchMatch.forUrl(url, false);
            }

            if (match == null && previousMatch != null) {
                match = previousMatch.forUrl(url, true);
            }

            if (match != null) {
                getTabState(index).match = match;
            }
        }
        currentMatch = match;
        String address = currentAddress;
        getTitle();
        // Uses the address just set by setUrl, so provider URLs get their view created here.
        NavigationTab view = loadPage(index, address);

        // When the view changes, the old view is hidden and unhooked, and the new one hooked and
        // shown; pages with no view leave currentView null.
        if (view != currentView) {
            if (currentView != null) {
                if (visible) {
                    currentView.onHide();
                }
                currentView.setListener((TabTitleListener) null);
                currentView = null;
            }
            if (view != null) {
                currentView = view;
                currentView.setListener(this);
                postUrlChange(getTitle());
                if (visible) {
                    currentView.onShow();
                }
            }
        }
        if (visible) {
            browserAdapter.onTabUpdated(this);
        }

        NavigationSource source = currentSource();
        int i = currentIndex;

        EventBus.post(new PageSwitchTask(this, source, i, restoring));
        postUrlChange(getTitle());
        notifyChanged();

        // A commit ends any pending background thumbnail retry.
        cancelRetry();

        // Internal URLs are skipped; for others the lower-cased host is matched against configured
        // rules, and events already in trackedEvents are skipped.
        if (!StringUtils.isInternalUrl(url)) {
            final DomainEventTracker control = DomainEventTracker.getInstance();
            String baseUrl = StringUtils.getHost(url);

            if (!TextUtils.isEmpty(baseUrl)) {
                String loweredBaseUrl = baseUrl.toLowerCase(Locale.US);
                DomainEventConfig config = (DomainEventConfig) control.getConfig();

                if (!config.rules.isEmpty()) {
                    final List<String> baseUrlPieces = Strings.split(loweredBaseUrl, '.', false);

                    for (DomainEventRule preprocessedRule : config.rules) {
                        if (control.trackedEvents.contains(preprocessedRule.eventName)) {
                            continue;
                        }

                        List<String> rulePieces = preprocessedRule.hostParts;

                        boolean isMatch = false;
                        int lastBaseUrlPiece = baseUrlPieces.size() - 1;
                        int lastRulePiece = rulePieces.size() - 1;

                        // A rule with more labels than the host can never match. For host a.b.c
                        // and rule b.c, c equals c, then b equals b, the rule index drops below 0
                        // and the rule matches.
                        if (lastRulePiece <= lastBaseUrlPiece) {
                            // Compare host labels from the end until the rule runs out.
                            while (baseUrlPieces.get(lastBaseUrlPiece--).equals(rulePieces.get(lastRulePiece--))) {
                                if (lastRulePiece < 0) {
                                    isMatch = true;
                                    break;
                                }
                            }
                        }

                        if (isMatch) {
                            Leanplum.track(preprocessedRule.eventName);
                            control.trackedEvents.add(preprocessedRule.eventName);
                            // The first match ends the method, so one commit tracks at most one
                            // event, and each event name is tracked once per trackedEvents set.
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void setLoadingView(LoadingView loadingView) {
        // Ignored while no adapter is set.
        if (this.browserAdapter != null) {
            this.loadingView = new WeakReference<>(loadingView);
        }
    }

    @Override
    public final void setPullSpinner(PullSpinner pullSpinner) {
        // Remembered so swapPage can move it to a newly swapped-in page.
        this.pullSpinner = pullSpinner;
        getPage().setPullSpinner(pullSpinner);
    }

    @Override
    public final void requestThumbnail(final PageLoadCallback callback) {
        pageSwitcher.requestThumbnail(callback);
    }

    @Override
    public final void setCallback(Callback callback) {
        getPage().setCallback(callback);
    }

    @Override
    public final void setBrowsingMode(final BrowsingMode mode) {
        // Only webview pages are released on a mode change; the stored mode is used for the next
        // page, and other page types keep their mode.
        if (getBrowsingMode() != mode && pageSwitcher.getPageType(true).renderMode == RenderMode.Webview) {
            pageSwitcher.releasePage();
            pageSwitcher.mode = mode;
        }
    }

    public final void setBrowserAdapter(final BrowserAdapter adapter) {
        // Detaching releases the page, the pending page and the prefetched original, drops cached
        // provider views and cancels thumbnail retries, so nothing keeps the old adapter's views.
        if (adapter == null) {
            pageSwitcher.releasePage();
            if (pendingPage != null) {
                pendingPage.destroy();
                pendingPage = null;
            }
            releaseRestoredPage();
            loadingView = null;
            for (int i = 0; i < tabStates.size(); i++) {
                TabState tabState = tabStates.valueAt(i);
                if (tabState.view != null) {
                    tabState.view = null;
                }
            }
            currentView = null;
            cancelRetry();
        }
        this.browserAdapter = adapter;
        // With a new adapter and no page, the stored history is rebuilt: provider URLs get a tab
        // from their provider, shared by identical URLs through the map, and items whose tab title
        // equals the item title are replaced via SimpleContentItem.withUrl.
        if (adapter != null && pageSwitcher.getPageCount() == 0) {
            Map<String, NavigationTab> tabs = new HashMap<>();
            ItemHistory source = getHistory(true);
            ItemHistoryList normalized = new ItemHistoryList(source.getCurrentIndex());

            for (int i = 0; i < source.size(); i++) {
                ContentItem item = source.get(i);
                String url = item.getUrl();

                if (StringUtils.isProviderUrl(url)) {
                    NavigationTab tab = tabs.get(url);
                    if (tab == null) {
                        Uri uri = Uri.parse(url);
                        TabProvider provider = this.browserAdapter.getTabProvider(uri);
                        if (provider != null) {
                            item.getTitle();
                            tab = provider.createTab(uri, this.getBrowsingMode() == BrowsingMode.Private);
                            tabs.put(url, tab);
                        }
                    }

                    if (tab != null && TextUtils.equals(tab.getTitle(), item.getTitle())) {
                        normalized.append(SimpleContentItem.withUrl(item, tab.getTitle()));
                        // When the replaced item is the current one, the tab title is taken from
                        // the provider tab.
                        if (i == source.getCurrentIndex()) {
                            setTitle(tab.getTitle());
                        }
                        continue;
                    }
                }

                normalized.append(item);
            }

            pageSwitcher.history = normalized;
        }
    }

    @Override
    public final void openInNewTab(BrowserPage page) {
        // The new tab shares this tab's host and adapter; the adapter must be set or openTab
        // throws.
        BrowserTabController controller = new BrowserTabController(page, tabHost);
        controller.setBrowserAdapter(browserAdapter);
        browserAdapter.openTab(this, controller, true);
    }

    @Override
    public final void showController(final ControllerSettings settings) {
        browserAdapter.showController(this, settings);
    }

    @Override
    public final void setAttachment(Object attachment) {
        // Key 1 is the only slot getAttachment reads.
        attachments.put(1, attachment);
    }

    @Override
    public final void performAction(String action) {
        getPage().performAction(action);
    }

    @Override
    public final void load(String query, String referrer, NavigationSource source) {
        load(query, referrer, source, null);
    }

    @Override
    public final void load(String query, String referrer, NavigationSource source, PageInfo pageInfo) {
        // Records whether the alternate was showing before this load replaces it.
        reloadNeeded = isShowingAlternate();
        // A new load makes any preloaded original useless, so it is destroyed.
        releaseRestoredPage();
        captivePortal = source == NavigationSource.CaptivePortal;
        delayedNavigation = null;
        // Old pending info is always dropped; only the info passed with this load is kept.
        takePendingInfo();
        if (pageInfo != null) {
            pendingPageInfo = pageInfo;
            // Registering the alternate host makes resolvePageType route it to Reader from now on.
            readerHosts.add(StringUtils.getHost(pageInfo.alternateUrl));
        }
        currentRecord = new NavigationRecord(query.trim(), referrer, source);
        String oldReferrer = this.referrer;
        // Search loads keep the match set by search; other sources clear it.
        if (source != NavigationSource.SearchQuery && source != NavigationSource.SearchSuggestion) {
            currentMatch = null;
        }
        // Saved so setForeground can show the old page URL again if the tab leaves foreground
        // before the load commits.
        pendingUrl = pageUrl;
        updateAddress(currentRecord.url);
        // Navigates now when visible, or, unless it is a captive-portal load, when the tab's mode
        // equals the adapter's or the URL resolves to OBML. Otherwise the record stays unhandled
        // and setVisible replays it later.
        if (visible || source != NavigationSource.CaptivePortal && (browserAdapter != null && getBrowsingMode() == browserAdapter.getBrowsingMode() || resolvePageType(currentRecord.url, currentRecord.referrer, currentRecord.source) == PageType.OBML)) {
            // On an ad page, a non-ad URL is handed off through events and the method returns
            // without setting loadStartTime or posting LoadTask.
            if (isAdPage() && !AdUrlMatcher.isAdUrl(query)) {
                EventBus.postImmediately(new NavigationHandler(this));
                EventBus.postImmediately(new AdPageLoadRequest(query, referrer, source));
                return;
            }
            navigateTo(currentRecord);
        }
        loadStartTime = System.currentTimeMillis();
        EventBus.post(new LoadTask(this, query.trim(), source, oldReferrer, pageInfo));
    }

    @Override
    public final void search(String content, boolean isSearch, int queryType) {
        // A search picks the first engine that is not hidden or custom and has a valid search URL,
        // from the suggested list when the new search bar is on, else from all engines; with none,
        // the default engine stays.
        SearchEngine searchEngine = SearchEngineManager.getInstance().defaultEngine;
        if (isSearch) {
            Iterator<SearchEngine> it = (NewSearchBar.isEnabled() ? SearchEngineManager.getInstance().getSuggestedEngines() : SearchEngineManager.getInstance().getAllEngines()).iterator();
            while (it.hasNext()) {
                SearchEngine candidate = it.next();
                if (!candidate.isHidden() && !candidate.isCustom() && StringUtils.isValidSearchUrl(candidate.getUrl())) {
                    searchEngine = candidate;
                    break;
                }
            }
        }
        String engine = searchEngine.getUrl();
        getBrowsingMode();
        String searchQueryUrl = searchEngine.buildSearchUrl(engine, content);
        // If no match can be built, nothing is loaded. Query type 1 loads as a suggestion, 2 as an
        // error-page search and any other value as a plain query.
        searchMatch = currentMatch = UrlMatch.create(engine, searchQueryUrl, content);
        if (searchMatch != null) {
            NavigationSource source;
            switch (queryType) {
            case 1:
                source = NavigationSource.SearchSuggestion;
                break;
            case 2:
                source = NavigationSource.ErrorPage;
                break;
            default:
                source = NavigationSource.SearchQuery;
                break;
            }
            load(searchQueryUrl, null, source);
        }
    }

    @Override
    public final void showModal(ModalDialog modal) {
        browserAdapter.showModal(this, modal);
    }

    @Override
    public final void runTask(UiTask task) {
        browserAdapter.runTask(this, task, false);
    }

    @Override
    public final void onContextMenu(MenuRequest task, boolean shouldNavigate, boolean forceRestoreDialogs) {
    }

    @Override
    public final void setForeground(boolean requested) {
        // No-op when unchanged; while a pending page exists only skipPrompt is updated.
        if (foreground != requested) {
            if (!requested) {
                skipPrompt = false;
            }

            if (pendingPage == null) {
                // Leaving foreground requests a thumbnail: the first time directly, later ones as
                // a single retry posted with a delay of 10000, unless capture is disabled, the
                // address is a provider URL or no adapter is set.
                if (!requested && foreground && !AppServices.getSettingsManager().isThumbnailCaptureDisabled() && !StringUtils.isProviderUrl(currentAddress) && browserAdapter != null) {
                    if (retryPending) {
                        if (!retryScheduled) {
                            retryScheduled = true;
                            ThreadChecker.postDelayed(retryRunnable, 10000L);
                        }
                    } else {
                        retryPending = true;
                        pageSwitcher.requestThumbnail((PageLoadCallback) null);
                    }
                }

                foreground = requested;
                updateLoadingState(requested);

                // A load that never committed shows its old page URL again.
                if (!requested && pendingUrl != null) {
                    updateAddress(pendingUrl);
                }
            }
        }
    }

    @Override
    public final void requestResources(String[] resources, boolean storeDecision, ResultListener listener) {
        // Hidden tabs are refused at once with false.
        if (visible) {
            browserAdapter.requestResources(resources, storeDecision, listener);
        } else {
            listener.onResult(false, null);
        }
    }

    @Override
    public final boolean isRestorable() {
        boolean result = false;
        // Prompt-blocked pages and alternates are never restorable. Provider views need a
        // persistable URL outside Private mode; otherwise special page addresses are excluded, and
        // a page decides for itself, or with no page, any mode except Private counts.
        if (blockPrompts || isShowingAlternate()) {
            result = false;
        } else if (currentView != null) {
            result = StringUtils.isPersistableUrl(currentView.getUrl()) && getBrowsingMode() != BrowsingMode.Private;
        } else {
            PageSwitcher pageSwitcher = this.pageSwitcher;
            if (!StringUtils.isSpecialPageUrl(pageSwitcher.tab.currentAddress)) {
                if (pageSwitcher.page != null) {
                    result = pageSwitcher.page.isRestorable();
                } else {
                    result = pageSwitcher.mode != BrowsingMode.Private;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean handleNavigation(NavigationFlags flags) {
        return browserAdapter.handleNavigation(this, flags);
    }

    @Override
    public final boolean showAlert(ExternalRequest request, String domain, String address) {
        // Always reports true; the dialog delivers the answer through the request.
        browserAdapter.showDialog(this, new ContentPermissionRequest(request, domain, address), request.getDialogType());
        return true;
    }

    @Override
    public final boolean showPrompt(ExternalRequest request, String domain, String address, String certificate) {
        browserAdapter.showDialog(this, new GeoPermissionRequest(request, domain, address, certificate), request.getDialogType());
        return true;
    }

    @Override
    public final boolean showLeavePageDialog(ExternalRequest request, String address, boolean isSecure) {
        browserAdapter.showDialog(this, new MediaPermissionRequest(request, "", address, isSecure), request.getDialogType());
        return true;
    }

    /**
     * Returns true when the URL is handled here and the page must not load it: a restricted
     * special URL on an OBML page, an accepted redirect to the preloaded original, an external
     * scheme, or an intent from a user gesture. Subframes get false once those checks pass.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(String url, String referrer, boolean isMainFrame, boolean fromUserGesture, boolean handleExternalResources, boolean isOverride) {
        if (!BuildFlags.UNRESTRICTED && getPageType() == PageType.OBML) {
            SpecialUrlRule specialUrl = SpecialUrlRule.match(url);
            if (specialUrl != null && specialUrl.restricted) {
                return true;
            }
        }
        if (tryAcceptRedirect(url)) {
            return true;
        }
        if (ExternalSchemeHandler.handle(url, referrer, this)) {
            return true;
        }
        if (fromUserGesture && IntentUrlHandler.shouldOpenExternally(url)) {
            ExternalSchemeHandler.handleIntent(url, referrer, isOverride, this, urlToHandle -> load(urlToHandle, referrer, NavigationSource.External));
            return true;
        }
        if (!isMainFrame) {
            return false;
        }
        PageType pageType = resolvePageType(url, referrer, currentSource());
        // In AUTO compression the adapter may change the resolved type; a changed type is
        // remembered for the URL.
        if (handleExternalResources && pageType == getPageType() && AppServices.getSettingsManager().getCompressionMode() == CompressionMode.AUTO) {
            PageType resolvedPageType = browserAdapter.adjustPageType(url, referrer, pageType);
            if (resolvedPageType != pageType) {
                browserAdapter.rememberPageType(url, resolvedPageType);
            }
            pageType = resolvedPageType;
        }
        // A type change that needs another page cancels this load and re-issues it as a fresh load
        // posted to run later, outside this callback. A switch to OBML is labelled as a
        // compression change.
        if (isPageTypeChange(getPageType(), pageType)) {
            NavigationSource source = pageType.renderMode == RenderMode.OBML ? NavigationSource.CompressionModeChange : currentSource();
            ThreadChecker.post(() -> load(url, referrer, source));
            return true;
        } else {
            if (pageType != getPageType()) {
                pageSwitcher.switchTo(pageType);
            }
            return false;
        }
    }

    /**
     * True when render modes differ, or when the types differ and one of them is Reader. Two
     * different non-Reader types with the same render mode give false.
     */
    private static boolean isPageTypeChange(PageType oldPageType, PageType pageType) {
        return pageType.renderMode != oldPageType.renderMode || (pageType == PageType.Reader || oldPageType == PageType.Reader) && pageType != oldPageType;
    }

    /**
     * Never returns an empty history: with none, it makes a one-item list with id -1 holding the
     * current record's URL, or a default internal URL when there is no record.
     */
    final ItemHistory ensureHistory() {
        ItemHistory history = getHistory(true);
        if (history.size() == 0) {
            String url = currentRecord != null ? currentRecord.url : null;
            ItemHistoryList list = new ItemHistoryList(0);
            list.append(new SimpleContentItem(-1, null, TextUtils.isEmpty(url) ? "operaui://default" : url, null, true));
            history = list;
        }
        return history;
    }

    /**
     * Returns the pending info and clears it, so each info is used at most once.
     */
    private PageInfo takePendingInfo() {
        PageInfo result = pendingPageInfo;
        pendingPageInfo = null;
        return result;
    }

    @Override
    public final boolean isAdPage() {
        return pageSwitcher.getPageType(true) == PageType.TagSdkOperaAdPageWebview;
    }

    public final void releaseRestoredPage() {
        if (restoredPage != null) {
            BrowserPage page = restoredPage;
            restoredPage = null;
            page.destroy();
        }
    }

    /**
     * -1 for a visible tab, 1 for a preloaded page or a provider view loading in background, 0
     * otherwise.
     */
    public final int getLoadMode() {
        int mode;
        if (visible) {
            mode = -1;
        } else if (isPreloaded() || hasCurrentView() && !foreground) {
            mode = 1;
        } else {
            mode = 0;
        }
        return mode;
    }

    /**
     * With any history, re-navigates to the current entry and reloads it; returns false for an
     * empty history so callers fall back to a full load.
     */
    private boolean popToPrevious() {
        boolean far = getHistory(false).size() > 0;
        if (far) {
            navigateBy(0);
            activePage().reload();
        }
        return far;
    }

    @Override
    public final String getPageUrl() {
        return pageUrl;
    }

    /**
     * Copy of the history whose current entry points at the other version: the original URL when
     * it is on a reader host, the alternate URL otherwise. Its data is null so the page loads it
     * fresh. Page info must exist for the current index or this throws.
     */
    private ItemHistory buildHistoryForRefresh() {
        ItemHistory history = getHistory(true);
        ItemHistoryList list = new ItemHistoryList(history.getCurrentIndex());
        for (int index = 0; index < history.size(); index++) {
            ContentItem item = history.get(index);
            if (index != history.getCurrentIndex()) {
                list.append(item);
            } else {
                String url;
                if (readerHosts.contains(StringUtils.getHost(item.getUrl()))) {
                    url = getPageInfo(currentIndex).originalUrl;
                } else {
                    url = getPageInfo(currentIndex).alternateUrl;
                }
                list.append(new SimpleContentItem(item.getId(), item.getTitle(), url, null, item.isPersistent()));
            }
        }
        return list;
    }

    @Override
    public final String getCurrentAddress() {
        return currentAddress;
    }

    @Override
    public final String getReferrer() {
        return referrer;
    }

    @Override
    public final String getOrigin() {
        return origin;
    }

    @Override
    public final boolean isPageLoaded() {
        return pageLoaded;
    }

    @Override
    public final String getTitle() {
        // A provider view's title takes priority over the stored one.
        return currentView != null ? currentView.getTitle() : pageTitle;
    }

    @Override
    public final String getDisplayTitle() {
        String title = getTitle();
        // An empty title falls back to one built from pageUrl.
        return TextUtils.isEmpty(title) ? StringUtils.titleFromUrl(pageUrl) : title;
    }

    /**
     * Sends a placeholder to the listener without storing it in the host maps or marking the tab
     * dirty; it needs an adapter for the view size.
     */
    @Override
    public final boolean saveSnapshot() {
        LoadResult source = Thumbnails.createPlaceholder(browserAdapter.getViewWidth(), browserAdapter.getViewHeight(), pageUrl);
        boolean snapshotExists;
        if (source != null) {
            BrowserTabHost host = tabHost;
            LoadResult target = Thumbnails.createSmallThumbnail(source);
            if (host.listener != null) {
                host.listener.onThumbnailChanged(this, source, target);
            }
            target.release();
            source.release();
            snapshotExists = true;
        } else {
            snapshotExists = false;
        }
        return snapshotExists;
    }

    @Override
    public final BrowserPage getPage() {
        PageSwitcher pageSwitcher = this.pageSwitcher;
        // Creates the page lazily through the tab's adapter, so a call with no page and no adapter
        // throws NullPointerException.
        if (pageSwitcher.page == null) {
            pageSwitcher.setPage(pageSwitcher.tab.browserAdapter.createPage(pageSwitcher.getPageType(true), pageSwitcher.mode));
        }
        return pageSwitcher.page;
    }

    private NavigationSource currentSource() {
        return currentRecord != null ? currentRecord.source : null;
    }

    /**
     * Clears both retry flags and removes any posted retry task.
     */
    private void cancelRetry() {
        retryPending = false;
        if (retryScheduled) {
            retryScheduled = false;
            ThreadChecker.cancel(retryRunnable);
        }
    }

    final void notifyChanged() {
        EventBus.post(new TabChangedEvent(this));
    }

    @Override
    public final TabSnapshot saveState() {
        // Stores each entry's live page data into its session first, so the snapshot carries data
        // for the current render mode.
        ItemHistory sourceHistory = ensureHistory();
        restoreHistory(pageSwitcher.getPageType(true), sourceHistory);
        int count = sourceHistory.size();
        SavedHistory result = new SavedHistory();
        result.tabId = tabId;
        result.searchText = searchText;
        result.items = new ArrayList<>();
        result.currentIndex = sourceHistory.getCurrentIndex();

        for (int i = 0; i < count; i++) {
            ContentItem item = sourceHistory.get(i);
            NavigationTab view = getView(item.getId());
            // Entries with an inactive provider view are left out.
            if (view == null || view.isActive()) {
                UrlMatch match = getMatch(item.getId());
                SessionHistory session = getSession(item.getId());
                PageInfo pageInfo = getPageInfo(item.getId());
                PageNotice pageNotice = getAlert(item.getId());

                result.items.add(new HistoryItemData(item.getUrl(), item.getTitle(), session, match, pageInfo, pageNotice));
            }

            // Maps the current index to its position in the saved list, or to the last kept entry
            // before it when the current one is dropped. If nothing was kept yet it becomes -1,
            // and then follows the last kept entry on each later pass.
            if (result.currentIndex == i || result.currentIndex < 0) {
                result.currentIndex = result.items.size() - 1;
            }
        }

        // An empty result gives null rather than an empty snapshot.
        return result.items.size() == 0 ? null : result;
    }

    @Override
    public final boolean shouldSkipPrompt() {
        return skipPrompt;
    }

    @Override
    public final boolean wasViewed() {
        return viewed;
    }

    @Override
    public final void markViewed() {
        viewed = true;
    }

    @Override
    public final Object getAttachment() {
        return attachments.get(1);
    }

    @Override
    public final UrlMatch getCurrentMatch() {
        return currentMatch;
    }

    @Override
    public final int getTabId() {
        return tabId;
    }

    @Override
    public final int getWindowId() {
        return windowId;
    }

    @Override
    public final void refreshContent() {
        if (currentView != null) {
            currentView.reset();
        } else {
            getPage().refreshContent();
        }
    }

    @Override
    public final void syncHistory() {
        // The pending page is committed first so the sync acts on the page being shown.
        if (pendingPage != null) {
            commitPendingPage();
        }
        PageSwitcher pageSwitcher = this.pageSwitcher;
        if (pageSwitcher.page != null) {
            pageSwitcher.page.syncHistory();
        } else if (pageSwitcher.history != null) {
            pageSwitcher.history.commit();
        }

        pageSwitcher.tab.notifyChanged();

        // Entry state is rebuilt afterwards so it matches the synced history ids.
        restoreTabStates(getHistory(false));
    }

    @Override
    public final ItemHistory getHistory() {
        return getHistory(false);
    }

    @Override
    public final boolean isCaptivePortal() {
        return captivePortal;
    }

    @Override
    public final void clearCaptivePortal() {
        if (captivePortal) {
            captivePortal = false;
        }
    }

    @Override
    public final void pause() {
        // The adapter is told only for the visible tab; setVisible replays the paused state when
        // visibility changes.
        paused = true;
        if (visible) {
            browserAdapter.onTabPaused();
        }
    }

    @Override
    public final void resume() {
        paused = false;
        if (visible) {
            browserAdapter.onTabResumed();
        }
    }

    @Override
    public final boolean isPaused() {
        return paused;
    }

    @Override
    public final boolean isCurrentViewBusy() {
        NavigationTab view = currentView;
        return view != null && view.isBusy();
    }

    @Override
    public final PageType getDefaultPageType(String url, String referrer, NavigationSource source) {
        return browserAdapter.getDefaultPageType(url, referrer, source);
    }

    @Override
    public final void goBack() {
        go(-1);
    }

    @Override
    public final void restorePageState(String savedSearch) {
        PageSwitcher pageSwitcher = this.pageSwitcher;
        if (pageSwitcher.page != null) {
            pageSwitcher.page.restorePageState(savedSearch);
        }
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        browserAdapter.setFullscreen(fullscreen);
    }

    private boolean tryAcceptRedirect(String url) {
        // Accepts only when a prefetched original exists and the URL equals the one it was
        // preloading. It swaps that page in, then replays the address, progress, loading state
        // and, when one was recorded, its commit. Its listener must be the RestoredPageState set
        // in prefetchOriginal.
        if (restoredPage == null) {
            return false;
        }
        RestoredPageState state = (RestoredPageState) restoredPage.getListener();
        if (url.equals(state.requestedUrl)) {
            BrowserTabController tab = state.tab;
            if (tab.restoredPage != null) {
                BrowserPage page = tab.restoredPage;
                tab.restoredPage = null;
                tab.swapPage(page);
            }

            state.tab.updateAddress(state.firstAddress);
            state.tab.updateAddress(state.lastAddress);
            state.tab.notifyProgress(state.progressValue, state.progressMax);
            state.tab.updateLoadingState(state.foreground);
            state.tab.notifyChanged();
            if (state.hasCommit) {
                // The recorded commit is replayed with the requested URL as its referrer.
                state.tab.onNavigationCommitted(state.commitIndex, state.commitUrl, state.requestedUrl, state.commitOrigin, state.commitTitle, state.commitBlockPrompts);
            }

            return true;
        }

        return false;
    }

    @Override
    public final boolean canGo(int index) {
        return activePage().canGo(index);
    }

    @Override
    public final boolean showConfirm(ExternalRequest request, String domain, String address) {
        browserAdapter.showDialog(this, new ConfirmPermissionRequest(request, domain, address), request.getDialogType());
        return true;
    }

    @Override
    public final void setLoadProgress(int progress) {
        loadProgress = progress;
        EventBus.post(new ProgressTask(this, progress));
    }

    @Override
    public final void updateAddress(String url) {
        // Placeholder URLs keep the current address; saved pages show the favourite's URL, or ""
        // when none is found. A reader-host URL is hidden when it is the pending alternate or any
        // entry's alternate while the original shows, and is replaced by the original URL while
        // the alternate shows.
        String validatedUrl = url;

        if (StringUtils.isPlaceholderUrl(validatedUrl)) {
            validatedUrl = currentAddress;
        } else if (FavoriteManager.getInstance().isSavedPageUrl(validatedUrl)) {
            ExternalFavorite favorite = FavoriteManager.getInstance().findSavedPage(validatedUrl);
            if (favorite != null) {
                validatedUrl = favorite.getUrl();
            } else {
                validatedUrl = "";
            }
        } else if (readerHosts.contains(StringUtils.getHost(validatedUrl))) {
            if (pendingPageInfo != null && pendingPageInfo.alternateUrl.equals(validatedUrl)) {
                validatedUrl = "";
            } else if (!isShowingAlternate()) {
                boolean isPageOption = false;
                for (int i = 0; i < tabStates.size(); i++) {
                    TabState s = tabStates.valueAt(i);
                    if (s.pageInfo != null && s.pageInfo.alternateUrl.equals(validatedUrl)) {
                        isPageOption = true;
                        break;
                    }
                }

                validatedUrl = isPageOption ? "" : validatedUrl;
            } else {
                validatedUrl = getPageInfo(currentIndex).originalUrl;
            }
        }

        setPageUrl(validatedUrl);

        UrlMatch match = matchForCurrent();
        // The search match wins, then the entry's match, when its URL equals the new address; if
        // the address equals the raw current address the match is cleared, otherwise it is kept.
        if (searchMatch != null && searchMatch.url.toString().equals(validatedUrl)) {
            currentMatch = searchMatch;
        } else if (match != null && match.url.toString().equals(validatedUrl)) {
            currentMatch = match;
        } else if (currentAddress.equals(validatedUrl)) {
            currentMatch = null;
        }

        // Copied and cleared before showing, so each queued request is shown once; this needs an
        // adapter.
        List<PendingPermission> permissionList = new ArrayList<>(pendingPermissions);
        pendingPermissions.clear();

        for (PendingPermission permission : permissionList) {
            browserAdapter.showPermissionRequest(permission);
        }

        String text = pageUrl;
        EventBus.post(new TitleTask(this, text));
    }

    private UrlMatch matchForCurrent() {
        return getMatch(currentIndex);
    }

    @Override
    public final void prefetchOriginal(boolean restore) {
        // Preloads the original only while the alternate shows, the experiment flag is off, and
        // either a restore asked for it or the network is not metered.
        if (browserAdapter == null) {
            return;
        }
        boolean dataSaver = ServiceLocator.getConnectivityManager().isActiveNetworkMetered();

        if (isShowingAlternate() && !((ExperimentConfig) ExperimentManager.getInstance().getConfig()).isEnabled(131072) && (restore || !dataSaver)) {
            ItemHistory history = buildHistoryForRefresh();
            String url = history.get(history.getCurrentIndex()).getUrl();
            PageType pageType = resolvePageType(url, null, null);
            BrowserAdapter adapter = browserAdapter;
            releaseRestoredPage();
            // The page is attached hidden with a RestoredPageState listener that records its
            // events for tryAcceptRedirect to replay.
            restoredPage = attachPage(pageType, history, new RestoredPageState(this, (byte) 0), adapter);
            ((RestoredPageState) restoredPage.getListener()).requestedUrl = url;

            restoredPage.reload();
        }
    }

    @Override
    public final boolean canGoBack() {
        if (activePage().canGoBack()) {
            return true;
        }

        return false;
    }

    @Override
    public final void onTitleChanged(String title) {
        // Stores the title, then posts the effective title, which a provider view overrides.
        setTitle(title);
        postUrlChange(getTitle());
    }

    @Override
    public final void setVisible(boolean visible) {
        // Order: page visibility, provider view show or hide, then a new timing window.
        this.visible = visible;
        getPage().setVisible(visible);
        if (visible) {
            loadStartTime = System.currentTimeMillis();
            if (currentView != null) {
                currentView.onShow();
            }
            EventBus.post(new ShowTask(this));
        } else if (currentView != null) {
            currentView.onHide();
        }
        recordLoadTiming(visible);
        // A load that was left unhandled while hidden runs now, posted to run later.
        if (visible && currentRecord != null && !currentRecord.handled) {
            ThreadChecker.post(() -> navigateTo(currentRecord));
        }
        // A paused tab reports paused to the adapter when shown and resumed when hidden.
        if (paused) {
            if (this.visible) {
                this.browserAdapter.onTabPaused();
                EventBus.post(new ReservedEvent());
            } else {
                this.browserAdapter.onTabResumed();
            }
        }
        // Progress 0 fires only notices whose threshold is 0 or below.
        checkPendingNews(0.0F);
    }

    @Override
    public final boolean canGoForward() {
        if (activePage().canGoForward()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean hasPageInfoAt(int index) {
        return getPageInfo(index) != null;
    }

    @Override
    public final void stop() {
        resetPage(true);
    }

    @Override
    public final void addNavigationDelta(int delta) {
        navigationDelta += delta;
    }

    @Override
    public final void notifyUrlChange(String url) {
        postUrlChange(url);
    }

    @Override
    public final void reload() {
        // Pending info is dropped first. Ad pages ignore reloads; a provider view is reset;
        // otherwise the current entry is reloaded and a retry posted, or, with no history, the
        // last request is loaded again.
        takePendingInfo();
        if (!isAdPage()) {
            if (currentView != null) {
                currentView.reset();
            } else if (popToPrevious()) {
                EventBus.post(new RetryLoadTask(this));
            } else if (currentRecord != null) {
                load(currentRecord.url, null, currentRecord.source, null);
            }
        }
    }

    @Override
    public final void setWindowId(int windowId) {
        this.windowId = windowId;
    }

    @Override
    public final void onUrlChanged(String url) {
        // Only the raw address changes; the page URL and listeners are not updated.
        currentAddress = url;
    }

    @Override
    public final void postMessage(String message) {
        getPage().postMessage(message);
    }

    @Override
    public final boolean isLoading() {
        return getPage().isLoading();
    }

    @Override
    public final boolean isPreloaded() {
        return getPage().isPreloaded();
    }

    @Override
    public final boolean matchesSearchText(String text) {
        // Blank URLs match a blank current address; others need an exact match with the stored
        // search text.
        return StringUtils.isBlankUrl(text) ? StringUtils.isBlankUrl(currentAddress) : text.equals(searchText);
    }

    @Override
    public final void destroy() {
        // Reports the last timing window, then detaches from the adapter, which destroys the
        // pages.
        recordLoadTiming(false);
        setBrowserAdapter(null);
    }

    @Override
    public final boolean runScript(String script) {
        // While the alternate shows, the script gets the shown page URL instead of the raw
        // address.
        String url = isShowingAlternate() ? pageUrl : currentAddress;
        return getPage().runScript(script, url);
    }

    @Override
    public final void onEnterBackground() {
        getPage().onEnterBackground();
    }

    @Override
    public final void onEnterForeground() {
        getPage().onEnterForeground();
    }

    @Override
    public final void onMemoryPressure() {
        getPage().onMemoryPressure();
    }

    @Override
    public final void suspendPage() {
        PageSwitcher pageSwitcher = this.pageSwitcher;
        // Does nothing when no page exists, so no page is created just to suspend it; the timing
        // window closes here and reopens in resumePage.
        if (pageSwitcher.page != null) {
            BrowserTabController tab = pageSwitcher.tab;
            tab.getPage().suspendPage();
            tab.recordLoadTiming(false);
        }
    }

    @Override
    public final void resumePage() {
        PageSwitcher pageSwitcher = this.pageSwitcher;
        if (pageSwitcher.page != null) {
            BrowserTabController tab = pageSwitcher.tab;
            tab.getPage().resumePage();
            tab.recordLoadTiming(true);
        }
    }

    @Override
    public final PageType getPageType() {
        return pageSwitcher.getPageType(true);
    }

    @Override
    public final BrowsingMode getBrowsingMode() {
        PageSwitcher pageSwitcher = this.pageSwitcher;
        // The page's own mode wins once a page exists.
        return pageSwitcher.page != null ? pageSwitcher.page.getBrowsingMode() : pageSwitcher.mode;
    }

    @Override
    public final boolean hasSelection() {
        return getPage().hasSelection();
    }

    @Override
    public final void clearSelection() {
        getPage().clearSelection();
    }

    @Override
    public final void invalidateState() {
        notifyChanged();
    }

    @Override
    public final boolean isForeground() {
        return foreground;
    }

    @Override
    public final void postNavigation() {
        EventBus.post(new NavigationHandler(this));
    }

    @Override
    public final void refreshViews() {
        browserAdapter.refreshViews();
    }

    @Override
    public final void setLoading(boolean loading) {
        updateLoadingState(loading);
    }

    @Override
    public final void setSecurityLevel(int level) {
        notifyChanged();
    }

    @Override
    public final void onDocumentLeft() {
        setAttachment(null);
    }

    @Override
    public final void onScrollPercentChanged(float percent) {
        // The scroll percent is fed in as progress, so it raises the timing maximum and can pass a
        // news threshold.
        onProgress(percent);
    }

    @Override
    public final void showDialog(DialogProvider dialog) {
        browserAdapter.showDialog(this, dialog, 0);
    }

    /** The page's file input opens the browser's file chooser. */
    @Override
    public final void requestFile(FileRequestType type, boolean multiple, FileChooserCallback callback) {
        browserAdapter.requestFile(type, multiple, callback);
    }

    @Override
    public final ScrollTracker getScrollTracker() {
        return scrollTracker;
    }

    @Override
    public final Tab asTab() {
        return this;
    }

    @Override
    public final boolean isPreview() {
        return false;
    }

    @Override
    public final boolean isPinned() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    NavigationTab getView(int index) {
        TabState tabState = tabStates.get(index);
        return tabState != null ? tabState.view : null;
    }

    /**
     * Creates an empty state when missing, unlike the getters below, which return null without
     * creating one.
     */
    private TabState getTabState(int i) {
        if (tabStates.get(i) == null) {
            tabStates.put(i, new TabState());
        }
        return tabStates.get(i);
    }

    private UrlMatch getMatch(int index) {
        TabState tabState = tabStates.get(index);
        return tabState != null ? tabState.match : null;
    }

    SessionHistory getSession(int index) {
        TabState tabState = tabStates.get(index);
        return tabState != null ? tabState.session : null;
    }

    private PageInfo getPageInfo(int index) {
        TabState tabState = tabStates.get(index);
        return tabState != null ? tabState.pageInfo : null;
    }

    private PageNotice getAlert(int index) {
        TabState tabState = tabStates.get(index);
        return tabState != null ? tabState.notice : null;
    }

    public void setUrl(String value) {
        currentAddress = value == null ? "" : value;
    }

    /**
     * A null value becomes "", others are normalised, then sanitised.
     */
    private void setPageUrl(String value) {
        pageUrl = value != null ? StringUtils.sanitizeUrl(StringUtils.normalizeUrl(value)) : "";
    }

    private void setTitle(String value) {
        pageTitle = value == null ? "" : value;
    }

    /**
     * For current index 2 and delta -1 it returns entry 1; an index outside the history gives
     * null.
     */
    private ContentItem getHistoryEntry(int delta) {
        ItemHistory history = getHistory(false);
        int index = history.getCurrentIndex() + delta;

        if (index >= 0 && index < history.size()) {
            return history.get(index);
        }

        return null;
    }

    /**
     * Prepares the page type for the target entry before the page moves there.
     */
    private void navigateBy(int delta) {
        ContentItem item = getHistoryEntry(delta);
        if (item != null) {
            switchPage(item.getUrl(), null, null);
        }
    }

    /**
     * Uses the page's history when a page exists, otherwise the switcher's stored history; the
     * flag reaches only the page. Items with a provider view are shown with that view's title.
     */
    private ItemHistory getHistory(boolean wrapWithTitles) {
        PageSwitcher pageSwitcher = this.pageSwitcher;
        ItemHistory history = pageSwitcher.page == null ? pageSwitcher.history : pageSwitcher.page.getHistory(wrapWithTitles);
        return wrapHistory(history, item -> {
            NavigationTab view = getView(item.getId());
            return view != null ? SimpleContentItem.withUrl(item, view.getTitle()) : item;
        });
    }

    private void postUrlChange(String newUrl) {
        EventBus.post(new UrlChangeTask(this, newUrl));
    }

    private void resetPage(boolean leaveForeground) {
        // Drops pending info and stops the active page, which may be the pending one.
        takePendingInfo();
        activePage().stop();

        if (leaveForeground) {
            setForeground(false);
        }
    }

    void updateLoadingState(boolean foreground) {
        EventBus.post(new LoadingStateTask(this, foreground));
        if (foreground) {
            navigationDelta = 0;
        }
        // A deferred navigation is posted each time loading leaves foreground; it stays set until
        // load clears it.
        if (!foreground && delayedNavigation != null) {
            ThreadChecker.post(delayedNavigation);
        }
    }

    @Override
    public final ControllerListener createController(ControllerHost host, ControllerSettings settings) {
        return getPage().createController(host, settings);
    }

    private BrowserPage activePage() {
        return pendingPage != null ? pendingPage : getPage();
    }

    /**
     * Clears the field before swapping so swapPage's getPage returns the old page for teardown.
     */
    final void commitPendingPage() {
        if (pendingPage != null) {
            BrowserPage page = pendingPage;
            pendingPage = null;

            swapPage(page);
        }
    }

    final PageType resolvePageType(String url, String referrer, NavigationSource navigationSource) {
        String realUrl = null;
        PageType defaultPageType;
        // Internal URLs keep the current page type; ad URLs use the ad page, and a javascript
        // popup from OBML stays OBML.
        if (StringUtils.isInternalUrl(url)) {
            defaultPageType = pageSwitcher.getPageType(false);
        } else if (AdUrlMatcher.isAdUrl(url)) {
            defaultPageType = PageType.TagSdkOperaAdPageWebview;
        } else if (navigationSource == NavigationSource.ObmlPopup && "javascript:void".equals(url)) {
            defaultPageType = PageType.OBML;
        } else {
            RenderMode renderMode = null;
            // Saved pages choose a render mode from the favourites database, or, without it, from
            // the file extension: none or obml16 gives OBML, the archive extensions give a
            // webview.
            if (FavoriteManager.getInstance().usesDatabase) {
                ExternalFavorite favorite = FavoriteManager.getInstance().findSavedPage(url);

                if (favorite != null) {
                    renderMode = favorite.getRenderMode();
                    realUrl = favorite.getUrl();
                }
            } else if (FavoriteManager.getInstance().isSavedPageUrl(url)) {
                String fileExtension = FileUtils.getExtension(new File(url));
                if (fileExtension.isEmpty() || fileExtension.equals("obml16")) {
                    renderMode = RenderMode.OBML;
                } else if (fileExtension.equals("webarchivexml") || fileExtension.equals("mht")
                        || fileExtension.equals(CompressedArchiveProvider.INSTANCE.getExtension().substring(1))) {
                    renderMode = RenderMode.Webview;
                }
            }

            if (renderMode != null) {
                switch (renderMode) {
                    case OBML:
                        return PageType.OBML;
                    case Webview:
                        // A webview saved page with a known real URL uses that URL's default type
                        // unless it is OBML; otherwise the compression setting picks direct or
                        // turbo.
                        if (realUrl != null) {
                            defaultPageType = getDefaultPageType(realUrl, referrer, navigationSource);
                            if (defaultPageType != PageType.OBML) {
                                return defaultPageType;
                            }
                        }
                        if (AppServices.getSettingsManager().getCompressionMode() == CompressionMode.NO_COMPRESSION) {
                            return PageType.WebviewDirect;
                        }
                        return PageType.WebviewTurbo;
                    default:
                        break;
                }
            }
            // The remaining checks in order: captive portal, reader host, the named proxy host,
            // local or private hosts and file URLs, special URL rules allowed in this build, and
            // finally the adapter's default.
            if (captivePortal) {
                defaultPageType = PageType.WebviewDirect;
            } else {
                String host = StringUtils.getHost(url);
                if (readerHosts.contains(host)) {
                    defaultPageType = PageType.Reader;
                } else if ("turbo.proxy".equals(host)) {
                    defaultPageType = PageType.WebviewTurbo;
                } else {
                    URL urlObject = StringUtils.toUrl(url);
                    if (urlObject != null && (urlObject.getProtocol().equals("file")
                            || urlObject.getHost().equals("127.0.0.1") || urlObject.getHost().equals("localhost")
                            || StringUtils.isPrivateHost(urlObject.getHost()))) {
                        defaultPageType = PageType.WebviewDirect;
                    } else {
                        SpecialUrlRule specialUrlRule = SpecialUrlRule.match(url);
                        if (specialUrlRule != null && (BuildFlags.UNRESTRICTED || !specialUrlRule.restricted)) {
                            defaultPageType = PageType.OBML;
                        } else {
                            defaultPageType = getDefaultPageType(url, referrer, navigationSource);
                        }
                    }
                }
            }
        }
        return defaultPageType;
    }

    private void swapPage(BrowserPage page) {
        // The new page is set first; the old one keeps running until visibility and the pull
        // spinner have moved, and is destroyed only after the views refresh.
        BrowserPage prev = getPage();
        pageSwitcher.setPage(page);
        if (visible) {
            prev.setVisible(false);
            prev.setPullSpinner((PullSpinner) null);
            getPage().setVisible(true);
            getPage().setPullSpinner(pullSpinner);
            browserAdapter.onTabUpdated(this);
        }
        refreshViews();
        prev.destroy();
        browserAdapter.onPageSwapped(this);
    }

    private void switchPage(String query, String topLevelUrl, NavigationSource navigationSource) {
        PageType pageType = resolvePageType(query, topLevelUrl, navigationSource);
        PageType prevType = getPageType();
        BrowserAdapter adapter = browserAdapter;
        // Checks against both the shown page and any pending page, so a pending page of the wrong
        // type is replaced. Without an adapter, or for a type that needs no new page, only the
        // switcher's type changes.
        if ((isPageTypeChange(prevType, pageType) || isPageTypeChange(activePage().getPageType(), pageType))
                && adapter != null) {
            pendingPage = openPage(pageType, getHistory(false), adapter);
        } else if (pageType != prevType) {
            pageSwitcher.switchTo(pageType);
        }
    }

    private void recordLoadTiming(boolean start) {
        long uptimeMillis = 0L;
        // Reports the open window first: a start at uptime 1000 reported at 4500 gives elapsed
        // 3500. Then resets the maximum and starts a new window, or leaves the timer stopped at 0.
        if (loadTimer.startTime > 0L) {
            long elapsed = SystemClock.uptimeMillis() - loadTimer.startUptime;
            EventBus.post(new LoadTimingTask(this, loadTimer.startTime, elapsed, loadTimer.maxProgress));
        }
        LoadTimer loadTimer = this.loadTimer;
        loadTimer.maxProgress = 0.0F;
        loadTimer.startTime = start ? System.currentTimeMillis() : 0L;
        loadTimer.startUptime = start ? SystemClock.uptimeMillis() : uptimeMillis;
    }

    private void checkPendingNews(float progress) {
        TabState tabState = tabStates.get(currentIndex);
        if (tabState == null) {
            return;
        }
        PageNotice pageNotice = tabState.notice;
        // A notice fires once, when progress reaches its threshold, and is then removed from the
        // entry.
        if (pageNotice == null || progress < pageNotice.threshold) {
            return;
        }
        tabState.notice = null;
        String news;
        // The message is shown only when the notice's category is the current news category and,
        // for notices with an item id, that item is still in the matching feed data; otherwise an
        // empty message is posted. pendingNews is set in either case.
        if (pageNotice.category == AppServices.getNewsSettings().getCategory()) {
            if (pageNotice.itemId != null) {
                boolean found = false;
                if (pageNotice.category == NewsCategory.NewsFeed) {
                    NewsFeedData data = (NewsFeedData) AppServices.getNewsSources().getNewsFeed().getData().value;
                    if (data != null) {
                        for (NewsItem item : data.items) {
                            if (item.id.equals(pageNotice.itemId)) {
                                found = true;
                                break;
                            }
                        }
                    }
                }
                if (!found) {
                    boolean foundInDiscover = false;
                    if (pageNotice.category == NewsCategory.Discover) {
                        DiscoverData data = (DiscoverData) AppServices.getNewsSources().getDiscover().getData().value;
                        if (data != null) {
                            for (DiscoverItem item : data.items) {
                                if (item.id.equals(pageNotice.itemId)) {
                                    foundInDiscover = true;
                                    break;
                                }
                            }
                        }
                    }
                    news = foundInDiscover ? pageNotice.message : "";
                } else {
                    news = pageNotice.message;
                }
            } else {
                news = pageNotice.message;
            }
        } else {
            news = "";
        }
        pendingNews = true;
        EventBus.post(new NewsTask(this, news));
    }

    void notifyProgress(int progress, int max) {
        EventBus.post(new ViewportTask(this, progress, max));
    }

    static final void requestLocationPermission(PermissionCallback callback) {
        grantLocation(callback);
    }

    static final void requestMediaPermissions(PermissionCallback callback, String[] subTypes) {
        checkPermissions(callback, subTypes);
    }

    /**
     * Keeps only sub-types with a known permission and asks for them one by one; grants with the
     * sub-types that were allowed, or denies when none were.
     */
    private static void checkPermissions(final PermissionCallback callback, String[] subTypes) {
        ResultCallback<List<String>> onDone = granted -> {
            if (granted.isEmpty()) {
                callback.deny();
            } else {
                callback.grant(granted.toArray(new String[granted.size()]));
            }
        };
        grantNext(CollectionUtils.filter(Arrays.asList(subTypes), permissionResources::containsKey), new ArrayList<>(permissionResources.size()), onDone);
    }

    private static void grantLocation(final PermissionCallback callback) {
        askForPermission(callback, Manifest.permission.ACCESS_FINE_LOCATION, R.string.permission_location);
    }

    /**
     * Forwards each outcome unchanged, so the caller sees exactly what the permission store
     * returned.
     */
    private static void askForPermission(final PermissionCallback callback, String permission, int rationale) {
        ServiceLocator.getPermissionStore().requestPermission(permission, new PermissionCallback() {
            @Override
            public void grant() {
                callback.grant();
            }

            @Override
            public void grant(String[] permissions) {
                callback.grant(permissions);
            }

            @Override
            public void deny() {
                callback.deny();
            }

            @Override
            public void cancel() {
                callback.cancel();
            }
        }, rationale);
    }

    /**
     * Unknown entries are skipped by the loop. For the first known one it asks and returns; its
     * answer continues with the rest of the list, adding the entry only when granted. For [AUDIO,
     * VIDEO] with audio granted and video denied, the result is [AUDIO].
     */
    static void grantNext(List<String> permissions, final List<String> granted, final ResultCallback<List<String>> callback) {
        for (; !permissions.isEmpty(); permissions = permissions.subList(1, permissions.size())) {
            final String permission = permissions.get(0);
            PermissionEntry permissionEntry = permissionResources.get(permission);

            if (permissionEntry != null) {
                final List<String> finalPermissions = permissions;

                askForPermission(new PermissionCallback() {
                    @Override
                    public void grant() {
                        granted.add(permission);
                        grantNext(finalPermissions.subList(1, finalPermissions.size()), granted, callback);
                    }

                    @Override
                    public void grant(String[] permissions) {
                        // A single permission is asked for, so a multi-grant answer is not
                        // expected and throws.
                        throw new AssertionError();
                    }

                    @Override
                    public void deny() {
                        grantNext(finalPermissions.subList(1, finalPermissions.size()), granted, callback);
                    }

                    @Override
                    public void cancel() {
                        grantNext(finalPermissions.subList(1, finalPermissions.size()), granted, callback);
                    }
                }, permissionEntry.permission, permissionEntry.rationaleResId);
                return;
            }
        }

        callback.onResult(granted);
    }
}
