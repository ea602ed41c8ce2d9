/*
 * Refreshes the home-screen search-and-favorites widgets. doWork hands a WidgetRefreshTask to
 * ThreadChecker and reports success at once. Two one-shot listeners push partial updates to every
 * widget instance once the search icon or favorites title is ready, then unregister. Items loaded
 * by iconLoader reach itemsCallback, which records that favorites loaded and loads their icons
 * into IconsLoadedCallback. Static helpers read search items from resources, build widget cells
 * and intents, and schedule a single unique run.
 */
package com.opera.android.app_widget;

import com.opera.android.R;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTarget;
import unnamed.FavoriteItem;
import unnamed.FavoritesChangeListener;
import unnamed.FavoritesManager;
import unnamed.IconLoader;
import unnamed.IconProvider;
import unnamed.IconsLoadedCallback;
import unnamed.IntentFactory;
import unnamed.ItemsCallback;
import unnamed.PrefFiles;
import unnamed.SearchButtonListener;
import unnamed.SearchEngineManager;
import unnamed.SearchItem;
import unnamed.ServiceLocator;
import unnamed.SnackbarUtils;
import unnamed.ThreadChecker;
import unnamed.WidgetEntry;
import unnamed.WidgetRefreshTask;
import unnamed.WorkManagerSetup;

public class SearchAndFavoritesWidgetUpdateWorker extends Worker {
    public final SearchButtonListener searchCallback = new SearchButtonListener() {
        @Override
        public void onSearchIconChanged() {
            SearchEngineManager searchEngineManager = SearchEngineManager.getInstance();
            IconProvider iconProvider = searchEngineManager.iconProvider;
            if (iconProvider == null) {
                return;
            }

            searchEngineManager.removeListener(this);

            final Context context = ServiceLocator.getAppContext();
            for (int widgetId : getWidgetIds(context)) {
                // Each widget gets fresh views holding only the icon, and the partial update
                // leaves its other views as they were.
                final RemoteViews views = new RemoteViews(context.getPackageName(),
                        R.layout.search_and_favorites_widget);
                setIcon(context, views, iconProvider);
                updateWidget(context, widgetId, views);
            }
        }
    };

    public final FavoritesChangeListener favoritesCallback = new FavoritesChangeListener() {
        @Override
        public void onFavoritesChanged() {
            FavoritesManager favoritesManager = FavoritesManager.getInstance();
            String title = favoritesManager.getTitle();
            if (TextUtils.isEmpty(title)) {
                return;
            }

            favoritesManager.store.removeListener(this);

            final Context context = ServiceLocator.getAppContext();
            for (int widgetId : getWidgetIds(context)) {
                final RemoteViews views = new RemoteViews(context.getPackageName(),
                        R.layout.search_and_favorites_widget);
                setTitle(context, views, title);
                updateWidget(context, widgetId, views);
            }
        }
    };

    /**
     * iconWidth sizes the loaded item icons, while iconSize is the square the search provider icon
     * is scaled to.
     */
    private final int iconWidth;
    private final int iconSize;
    public final IconLoader iconLoader;

    public SearchAndFavoritesWidgetUpdateWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        iconWidth = context.getResources().getDimensionPixelSize(R.dimen.now_tile_icon_size);
        iconSize = context.getResources().getDimensionPixelSize(R.dimen.widget_favorites_cell_icon_view_size);
        iconLoader = new IconLoader(context.getResources().getInteger(R.integer.tile_icons_directories_count));
        // Loaded items flow to itemsCallback from here on.
        iconLoader.callback = itemsCallback;
    }

    @Override
    public final Result doWork() {
        ThreadChecker.execute(new WidgetRefreshTask(this));
        // Success does not wait for the refresh task, so a failure inside it causes no retry.
        return Result.success();
    }

    public static PendingIntent createPendingActivity(Context context, Intent intent) {
        // A fresh request code per call keeps PendingIntents whose intents differ only in extras
        // from being merged into one.
        int requestCode = IntentFactory.nextRequestCode();
        return PendingIntent.getActivity(context, requestCode, intent, 0);
    }

    public static Intent createWidgetIntent(Context context, String action) {
        Intent result = IntentFactory.create(context, ActivityTarget.APP_WIDGET);
        // Opens the activity in its own task, reusing an instance already on top and clearing any
        // activities above it.
        result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        result.setAction(action);
        return result;
    }

    public static List<WidgetEntry> loadItems(Context context) {
        // Each element is a resource id of a typed array holding engine, title and url at 0, 1 and
        // 2. For example, three elements where one has no title yield a list of two.
        TypedArray mSearchItemsData = context.getResources().obtainTypedArray(
                R.array.widget_search_items);
        List<WidgetEntry> result = new ArrayList<>(mSearchItemsData.length());
        for (int itemIndex = 0; itemIndex < mSearchItemsData.length(); ++itemIndex) {
            int dataId = mSearchItemsData.getResourceId(itemIndex, 0);

            // Zero means the element is not a resource reference, so it is skipped.
            if (dataId == 0) {
                continue;
            }
            TypedArray typedArray = context.getResources().obtainTypedArray(dataId);
            String search_engine = typedArray.getString(0);
            String title = typedArray.getString(1);
            String url = typedArray.getString(2);
            typedArray.recycle();

            // The url may be empty; only the engine and the title are required.
            if (TextUtils.isEmpty(search_engine) || TextUtils.isEmpty(title)) {
                continue;
            }
            SearchItem item = new SearchItem(search_engine, title, url);

            result.add(item);
        }
        mSearchItemsData.recycle();
        return result;
    }

    public static void updateWidget(Context context, int widgetId, RemoteViews views) {
        // The partial update merges into the widget's current views instead of replacing them.
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views);
    }

    public static void setTitle(Context context, RemoteViews views, String title) {
        views.setTextViewText(R.id.fab_search_items_title, title);
        views.setImageViewBitmap(R.id.fab_search_items_drag_indicator,
                SnackbarUtils.loadBitmap(context, R.drawable.ic_drag_indicator_black_24dp));
    }

    public static void addItemViews(Context context, RemoteViews views, List<WidgetEntry> entries, List<Bitmap> icons) {
        // Clearing first keeps cells from piling up across repeated updates.
        views.removeAllViews(R.id.fab_search_items_holder);
        for (int entryIndex = 0; entryIndex < entries.size(); ++entryIndex) {
            WidgetEntry entry = entries.get(entryIndex);
            RemoteViews cellViews = new RemoteViews(context.getPackageName(),
                    R.layout.search_and_favorites_widget_cell);
            // icons is indexed in step with entries and must be at least as long; a null list or a
            // null element leaves the cell's default icon.
            if (icons != null) {
                Bitmap icon = icons.get(entryIndex);
                if (icon != null) {
                    cellViews.setImageViewBitmap(R.id.fab_search_item_icon, icon);
                }
            }
            cellViews.setTextViewText(R.id.fab_search_item_title, entry.getTitle());
            // The favorites indicator shows only on favorite entries, not on search items.
            cellViews.setViewVisibility(R.id.fab_search_item_favorites_indicator,
                    entry instanceof FavoriteItem ? View.VISIBLE : View.GONE);
            PendingIntent pendingIntent = entry.getLink(ActivityTarget.APP_WIDGET).toPendingIntent(context);
            cellViews.setOnClickPendingIntent(R.id.fab_search_item_holder, pendingIntent);
            views.addView(R.id.fab_search_items_holder, cellViews);
        }
    }

    public static int[] getWidgetIds(Context context) {
        final ComponentName widget = new ComponentName(context,
                SearchAndFavoritesWidgetProvider.class);
        return AppWidgetManager.getInstance(context).getAppWidgetIds(widget);
    }

    static void schedule() {
        OneTimeWorkRequest request;

        request = new OneTimeWorkRequest.Builder(SearchAndFavoritesWidgetUpdateWorker.class).build();

        WorkManagerSetup.ensureInitialized(ServiceLocator.getAppContext());
        // With KEEP, a request made while one is pending or running is dropped.
        WorkManager.getInstance()
                .beginUniqueWork("SearchAndFavoritesWidgetUpdateWorker",
                        ExistingWorkPolicy.KEEP, request)
                .enqueue();
    }

    public final void setIcon(Context context, RemoteViews views, IconProvider iconProvider) {
        Bitmap searchBitmap = SnackbarUtils
                .scaleBitmap(iconProvider.getIcon(context),
                        iconSize, iconSize);
        views.setImageViewBitmap(R.id.fab_search_items_provider_icon, searchBitmap);
    }

    private final ItemsCallback itemsCallback = new ItemsCallback() {
        @Override
        public void onItemsLoaded(List<WidgetEntry> items) {
            SharedPreferences preferences = ServiceLocator.getSharedPreferences(PrefFiles.APP_WIDGET);
            // The flag is stored before the icons load, so it marks loaded items even if icon
            // loading never completes.
            preferences.edit()
                    .putBoolean("favorites_loaded_key", true)
                    .apply();

            loadIcons(ServiceLocator.getAppContext(), items);
        }
    };

    public final void loadIcons(final Context context, final List<WidgetEntry> entries) {
        // Icons load at iconWidth, and the callback receives the same context and entries so it
        // can match icons to items.
        IconLoader.load(context, entries, iconWidth,
                new IconsLoadedCallback(this, context, entries));
    }
}
