/*
 * Hands every widget refresh to one scheduled worker, whether the system asks through onUpdate or
 * app code asks through updateWidgets.
 */
package com.opera.android.app_widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * The search and favorites home screen widget; every update is done by
 * SearchAndFavoritesWidgetUpdateWorker.
 */
public class SearchAndFavoritesWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        SearchAndFavoritesWidgetUpdateWorker.schedule();
    }

    /**
     * Refreshes the widgets, if any is on the home screen.
     */
    public static void updateWidgets(Context context) {
        // With no widget placed the worker is never scheduled, so refreshes asked for by the app
        // cost nothing.
        if (SearchAndFavoritesWidgetUpdateWorker.getWidgetIds(context).length > 0) {
            SearchAndFavoritesWidgetUpdateWorker.schedule();
        }
    }
}
