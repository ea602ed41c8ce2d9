/*
 * Receives the bitmaps from IconLoader.load. For every widget id the worker reports, it builds a
 * fresh RemoteViews from the widget layout, fills it with the entries and icons, and pushes it to
 * that widget.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.opera.android.R;
import com.opera.android.app_widget.SearchAndFavoritesWidgetUpdateWorker;

import java.util.List;

/**
 * Puts the loaded entries, with their icons, into every widget.
 */
public final class IconsLoadedCallback {
    final SearchAndFavoritesWidgetUpdateWorker worker;
    final Context context;
    final List<WidgetEntry> entries;

    public IconsLoadedCallback(SearchAndFavoritesWidgetUpdateWorker worker, Context context, List<WidgetEntry> entries) {
        this.worker = worker;
        this.context = context;
        this.entries = entries;
    }

    public void onIconsLoaded(List<Bitmap> icons) {
        for (int widgetId : SearchAndFavoritesWidgetUpdateWorker.getWidgetIds(context)) {
            // Each widget id gets a new RemoteViews; when there are no widget ids, nothing is
            // updated and the icons go unused.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.search_and_favorites_widget);
            SearchAndFavoritesWidgetUpdateWorker.addItemViews(context, views, entries, icons);
            SearchAndFavoritesWidgetUpdateWorker.updateWidget(context, widgetId, views);
        }
    }
}
