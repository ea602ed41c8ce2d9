/*
 * Keeps usage counters in the analytics preferences, with an in-memory cache of each counter's
 * last value. maybeInitializeCounts takes the base counts of bookmarks, favorites, pushed
 * favorites and saved pages once. After that, bookmark and favorite callbacks adjust those counts
 * step by step, and tab callbacks from UsageStatsListener2 keep high-water marks of open tabs.
 * Each write goes through setCount, updateMaxCount or adjustCount into saveCount, which stores the
 * value, updates the cache and posts a CounterChangedEvent.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.opera.android.favorites.FavoriteManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps usage counters in the analytics preferences.
 */
final class UsageStatsTracker extends BookmarkListenerBase implements FavoriteEventListener {
    /**
     * Set by UsageStatsListener2's startup runnables; both must be true before the counts are
     * initialized.
     */
    boolean bookmarksLoaded;
    boolean delayedTaskRan;
    boolean countsInitialized;
    /**
     * Cache of the last saved value per counter; a missing entry means the counter has not been
     * written by this instance.
     */
    private final Map<StatsCounter, Integer> counts = new HashMap<>();
    /**
     * IDs of pushed favorites; the set's size is the pushed-favorite count, so a repeated ID
     * counts once.
     */
    final Set<Long> pushedFavoriteIds = new HashSet<>();
    final Set<Integer> startPageTabIds = new HashSet<>();
    /**
     * Tab IDs with a live page in each render mode; updateActiveTabs keeps a tab in at most one of
     * the two sets.
     */
    final Set<Integer> obmlTabIds = new HashSet<>();
    final Set<Integer> webviewTabIds = new HashSet<>();

    /**
     * Bookmark listening is not set up here; it starts in maybeInitializeCounts once the base
     * counts exist.
     */
    UsageStatsTracker() {
        UsageStatsListener2 listener = new UsageStatsListener2(this);
        EventBus.register(listener);
        ServiceLocator.getActivityTracker().addListener(listener);
        FavoriteManager.getInstance().addListener(this);
    }

    /**
     * With countFolders false it counts non-folder items at any depth, and with true it counts
     * folders at any depth. Example: a root with one bookmark and a folder holding two gives 3 and
     * 1.
     */
    private static int countBookmarks(BookmarkFolder folder, boolean countFolders) {
        int count = 0;
        for (BookmarkItem item : folder.getChildren()) {
            if (item instanceof BookmarkFolder) {
                if (countFolders) {
                    ++count;
                }
                count += countBookmarks((BookmarkFolder) item, countFolders);
            } else if (!countFolders) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Hidden items are not counted, yet a hidden folder's contents are; a subfolder whose view
     * type is not FOLDER_VIEW_TYPE is skipped with all its contents.
     */
    private static int countItems(FavoriteFolder folder, boolean countFolders) {
        int count = 0;
        for (int i = 0; i < folder.size(); ++i) {
            FavoriteItem item = folder.getItemAt(i);
            if (item instanceof FavoriteFolder) {
                FavoriteFolder subFolder = (FavoriteFolder) item;
                if (subFolder.getViewType() == FavoriteViewType.FOLDER_VIEW_TYPE) {
                    if (countFolders && !item.isHidden()) {
                        ++count;
                    }
                    count += countItems(subFolder, countFolders);
                }
            } else if (!countFolders && !item.isHidden()) {
                ++count;
            }
        }
        return count;
    }

    private void updateUserFavoriteCount(SharedPreferences.Editor editor) {
        // Runs only once both inputs are cached: 10 favorites with 3 pushed give 7 user favorites.
        if (counts.containsKey(StatsCounter.PUSHED_FAVORITE_COUNT)
                && counts.containsKey(StatsCounter.FAVORITE_COUNT)) {
            int favoriteCount = counts.get(StatsCounter.FAVORITE_COUNT);
            int pushedFavoriteCount = counts.get(StatsCounter.PUSHED_FAVORITE_COUNT);
            setCount(editor, StatsCounter.USER_FAVORITE_COUNT, favoriteCount - pushedFavoriteCount);
        }
    }

    private void saveCount(SharedPreferences.Editor editor, StatsCounter counter, int newValue,
            Integer oldValue) {
        String key = "data_usage_" + counter.name();
        // Without a cached value, the stored one, default 0, becomes the event's previous value.
        if (oldValue == null) {
            oldValue = ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).getInt(key, 0);
        }
        // The editor is applied on each save, so the value is written even before the caller's own
        // apply.
        editor.putInt(key, newValue).apply();
        counts.put(counter, newValue);
        EventBus.post(new CounterChangedEvent(counter, newValue, oldValue));
    }

    /**
     * Stores the initial bookmark and favorite counts once both are ready and pushed content
     * has been received.
     */
    void maybeInitializeCounts() {
        // countsInitialized is set before any work, so the base counts are taken only once per
        // instance even if later calls meet the conditions again.
        if (bookmarksLoaded && delayedTaskRan && AppServices.createLocationHelper()
                .getCounter("push_content_succeeded") > 0 && !countsInitialized) {
            countsInitialized = true;
            // Must run before PUSHED_FAVORITE_COUNT is set, since that count is the set's size.
            collectPushedIds(ServiceLocator.getFavoriteManager().getFavoritesRoot());
            SharedPreferences.Editor editor =
                    ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
            setCount(editor, StatsCounter.BOOKMARK_COUNT,
                    countBookmarks(ServiceLocator.getFeatureRegistry().getBookmarkRoot(), false));
            setCount(editor, StatsCounter.BOOKMARK_FOLDER_COUNT,
                    countBookmarks(ServiceLocator.getFeatureRegistry().getBookmarkRoot(), true));
            setCount(editor, StatsCounter.FAVORITE_COUNT,
                    countItems(FavoriteManager.getInstance().getFavoritesRoot(), false));
            setCount(editor, StatsCounter.PUSHED_FAVORITE_COUNT, pushedFavoriteIds.size());
            setCount(editor, StatsCounter.FAVORITE_FOLDER_COUNT,
                    countItems(FavoriteManager.getInstance().getFavoritesRoot(), true));

            StatsCounter savedPages = StatsCounter.SAVED_PAGE_COUNT;
            FavoriteFolder rootFolder = FavoriteManager.getInstance().getRootFolder();
            // Saved pages are the root folder's direct children, or 0 when there is no root
            // folder.
            setCount(editor, savedPages, rootFolder != null ? rootFolder.size() : 0);
            // Called after both inputs are set, so USER_FAVORITE_COUNT gets its first value here.
            updateUserFavoriteCount(editor);
            editor.apply();
            // The listeners are added only now because the bookmark-removal handler unboxes cached
            // bookmark counts, which exist from this point on.
            ServiceLocator.getFavoriteManager().addListener(this);
            ServiceLocator.getFeatureRegistry().addBookmarkListener(this);
            EventBus.post(new StatsReportEvent());
        }
    }

    void updateActiveTabs(Tab tab, BrowserPage page) {
        // The tab's membership is refreshed when there is no page, the page is blank or failed, or
        // the tab has a URL other than the start page; only a live page counts it as active. A tab
        // with an empty URL or the start-page URL and a live page is left as it is.
        if (page == null || page.isBlank() || page.isLoadFailed()
                || !TextUtils.isEmpty(tab.getUrl()) && !StringUtils.isStartPageUrl(tab.getUrl())) {
            // Removing the tab from both sets first lets a tab whose render mode changed move from
            // one set to the other.
            obmlTabIds.remove(tab.getId());
            webviewTabIds.remove(tab.getId());
            if (page != null && !page.isBlank() && !page.isLoadFailed()) {
                SharedPreferences.Editor editor =
                        ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
                // Example: two OBML tabs are active and the cached maximum is 2; a third loads,
                // the set grows to 3 and MAX_ACTIVE_OBML_TABS becomes 3. Other render modes count
                // in neither set.
                switch (page.getRenderMode().type) {
                    case OBML:
                        obmlTabIds.add(tab.getId());
                        updateMaxCount(editor, StatsCounter.MAX_ACTIVE_OBML_TABS,
                                obmlTabIds.size());
                        break;
                    case Webview:
                        webviewTabIds.add(tab.getId());
                        updateMaxCount(editor, StatsCounter.MAX_ACTIVE_WEBVIEW_TABS,
                                webviewTabIds.size());
                        break;
                    default:
                        break;
                }
                editor.apply();
            }
        }
    }

    void updateStartPageTabs(Tab tab, boolean tabRemoved) {
        if (!tabRemoved && StringUtils.isStartPageUrl(tab.getUrl())) {
            // add returns true only for a tab new to the set, so the maximum is rechecked only
            // when the set grows.
            if (startPageTabIds.add(tab.getId())) {
                SharedPreferences.Editor editor =
                        ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
                updateMaxCount(editor, StatsCounter.MAX_START_PAGE_TABS, startPageTabIds.size());
                editor.apply();
            }
        } else {
            // Reached when the tab is destroyed or its URL is no longer the start page.
            startPageTabIds.remove(tab.getId());
        }
    }

    private void collectPushedIds(FavoriteFolder root) {
        // Recurses into every subfolder and also records pushed folders themselves; unlike
        // countItems, it ignores hidden state and view type.
        for (int i = 0; i < root.size(); i++) {
            FavoriteItem item = root.getItemAt(i);
            if (item instanceof FavoriteFolder) {
                collectPushedIds((FavoriteFolder) item);
            }

            if (item.isPushed()) {
                pushedFavoriteIds.add(item.getId());
            }
        }
    }

    final void setCount(SharedPreferences.Editor editor, StatsCounter counter, int newValue) {
        Integer oldValue = counts.get(counter);
        // newValue is an int, so the comparison unboxes and compares values; an unchanged value
        // writes nothing and posts no event.
        if (oldValue == null || oldValue != newValue) {
            saveCount(editor, counter, newValue, oldValue);
        }
    }

    final void updateMaxCount(SharedPreferences.Editor editor, StatsCounter counter, int newValue) {
        Integer oldValue = counts.get(counter);
        // Only a larger value is written: a cached 5 and a new 4 leave it at 5.
        if (oldValue == null || newValue > oldValue) {
            saveCount(editor, counter, newValue, oldValue);
        }
    }

    final void adjustCount(SharedPreferences.Editor editor, StatsCounter counter, boolean up) {
        int adjustedValue = up ? 1 : -1;
        Integer oldValue = counts.get(counter);
        // Without a cached value the count starts at plus or minus 1, not at the stored value:
        // nothing cached and a decrement give -1, while a cached 4 and an increment give 5.
        adjustedValue = oldValue == null ? adjustedValue : oldValue + adjustedValue;
        setCount(editor, counter, adjustedValue);
    }

    @Override
    public final void resetBookmarkCounts() {
        SharedPreferences.Editor editor =
                ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
        setCount(editor, StatsCounter.BOOKMARK_COUNT, 0);
        setCount(editor, StatsCounter.BOOKMARK_FOLDER_COUNT, 0);
        editor.apply();
    }

    @Override
    public final void onBookmarkRemoved(BookmarkItem item, BookmarkFolder parent) {
        if (item.isFolder()) {
            BookmarkFolder folder = (BookmarkFolder) item;
            // Needs both bookmark counts in the cache, which maybeInitializeCounts provides before
            // it registers this listener.
            int bookmarkCount = counts.get(StatsCounter.BOOKMARK_COUNT);
            int folderBookmarkCount = counts.get(StatsCounter.BOOKMARK_FOLDER_COUNT);
            bookmarkCount = bookmarkCount - countBookmarks(folder, false);
            folderBookmarkCount = folderBookmarkCount - countBookmarks(folder, true);
            SharedPreferences.Editor editor =
                    ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
            setCount(editor, StatsCounter.BOOKMARK_COUNT, bookmarkCount);
            // Subtracts the nested bookmarks, the nested folders and the folder itself. Example:
            // with 10 bookmarks and 4 folders, removing a folder holding 3 bookmarks and 1
            // subfolder leaves 7 and 2.
            setCount(editor, StatsCounter.BOOKMARK_FOLDER_COUNT, folderBookmarkCount - 1);
            editor.apply();
        } else {
            SharedPreferences.Editor editor =
                    ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
            adjustCount(editor, StatsCounter.BOOKMARK_COUNT, false);
            editor.apply();
        }
    }

    @Override
    public final void onFavoriteAdded(FavoriteItem item) {
        if (!item.isHidden()) {
            SharedPreferences.Editor editor =
                    ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
            try {
                // Saved pages are counted separately and never touch the favorite or pushed
                // counts.
                if (item instanceof ExternalFavorite) {
                    adjustCount(editor, StatsCounter.SAVED_PAGE_COUNT, true);
                } else {
                    if (item.isPushed()) {
                        pushedFavoriteIds.add(item.getId());
                        // Set to the set's size rather than incremented, so re-adding a known
                        // pushed ID leaves the count unchanged.
                        setCount(editor, StatsCounter.PUSHED_FAVORITE_COUNT,
                                pushedFavoriteIds.size());
                    }
                    if (item.isFolder()) {
                        adjustCount(editor, StatsCounter.FAVORITE_FOLDER_COUNT, true);
                    } else {
                        adjustCount(editor, StatsCounter.FAVORITE_COUNT, true);
                    }

                    // Recomputed because the favorite and pushed counts may both have changed.
                    updateUserFavoriteCount(editor);
                }
            } finally {
                editor.apply();
            }
        }
    }

    @Override
    public final void onBookmarksRemoved(Collection<BookmarkItem> items, BookmarkFolder parent) {
        for (BookmarkItem item : items) {
            // Each item goes through the single-item path, so a removed folder subtracts its
            // contents too.
            onBookmarkRemoved(item, parent);
        }
    }

    @Override
    public final void onBookmarkAdded(BookmarkItem item, BookmarkFolder parent) {
        SharedPreferences.Editor editor =
                ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
        // Counts only the added item itself, one step up, and none of its contents.
        if (item.isFolder()) {
            adjustCount(editor, StatsCounter.BOOKMARK_FOLDER_COUNT, true);
        } else {
            adjustCount(editor, StatsCounter.BOOKMARK_COUNT, true);
        }
        editor.apply();
    }

    @Override
    public final void onFavoriteUpdated(FavoriteItem item) {
        if (!item.isHidden()) {
            SharedPreferences.Editor editor =
                    ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
            // A favorite that is no longer pushed leaves the set: with 10 favorites and 3 pushed,
            // it becomes 2 pushed and 8 user favorites.
            if (!item.isPushed() && pushedFavoriteIds.remove(item.getId())) {
                setCount(editor, StatsCounter.PUSHED_FAVORITE_COUNT, pushedFavoriteIds.size());
                updateUserFavoriteCount(editor);
            }
            editor.apply();
        }
    }

    @Override
    public final void onFavoriteRemoved(FavoriteItem item) {
        if (!item.isHidden()) {
            SharedPreferences.Editor editor =
                    ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
            try {
                if (item instanceof ExternalFavorite) {
                    adjustCount(editor, StatsCounter.SAVED_PAGE_COUNT, false);
                } else {
                    // Only removing a tracked ID lowers the pushed count.
                    if (pushedFavoriteIds.remove(item.getId())) {
                        setCount(editor, StatsCounter.PUSHED_FAVORITE_COUNT,
                                pushedFavoriteIds.size());
                    }
                    if (item.isFolder()) {
                        adjustCount(editor, StatsCounter.FAVORITE_FOLDER_COUNT, false);
                    } else {
                        adjustCount(editor, StatsCounter.FAVORITE_COUNT, false);
                    }
                    updateUserFavoriteCount(editor);
                }
            } finally {
                editor.apply();
            }
        }
    }

    /**
     * Moving a favorite changes no counter.
     */
    @Override
    public final void onFavoriteMoved(FavoriteItem item) {
    }
}
