/*
 * Runs one widget refresh using the worker's callbacks and icon loader. It registers for
 * search-engine and favorites changes and fires each callback once straight away. It then starts
 * loading the entry icons with the app context.
 */
package unnamed;

import android.content.Context;

import com.opera.android.app_widget.SearchAndFavoritesWidgetUpdateWorker;

/**
 * Refreshes the widgets: the search icon and the favorites title as soon as each is known, then
 * the entries and their icons.
 */
public final class WidgetRefreshTask implements Runnable {
    private final SearchAndFavoritesWidgetUpdateWorker worker;

    public WidgetRefreshTask(SearchAndFavoritesWidgetUpdateWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        Context context = ServiceLocator.getAppContext();
        // Each callback updates the widgets and unregisters once its value is there; calling it
        // now covers a value that is already known.
        SearchEngineManager.getInstance().addListener(worker.searchCallback);
        worker.searchCallback.onSearchIconChanged();
        // Registering before the direct call means a change landing between the two still reaches
        // the callback.
        FavoritesManager.getInstance().store.addListener(worker.favoritesCallback);
        worker.favoritesCallback.onFavoritesChanged();
        worker.iconLoader.loadItems(context);
    }
}
