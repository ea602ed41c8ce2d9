/*
 * Uses the partial-update shadow so that partial updates reach the hosted views. After an AppRun
 * walk it adds a widget for SearchAndFavoritesWidgetProvider, then polls until the items holder
 * has children and checks the first cell.
 */
package com.opera.android.app_widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.AppRun;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPartialAppWidgetManager.class)
public class SearchAndFavoritesWidgetTest {
    /** A widget put on the home screen is updated by the worker with the search items' cells. */
    @Test
    public void addedWidgetShowsTheSearchItems() throws Exception {
        Activity browser = new AppRun().run(null);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(browser));
        int id = widgets.createWidget(SearchAndFavoritesWidgetProvider.class, R.layout.search_and_favorites_widget);

        ViewGroup holder = null;
        // Polls up to 100 times, each round 50 ms of real sleep plus 50 ms of looper time, about 5
        // s in all, and stops as soon as the holder has children.
        for (int i = 0; i < 100 && (holder == null || holder.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            // The holder is looked up again in each round.
            holder = widgets.getViewFor(id).findViewById(R.id.fab_search_items_holder);
        }
        // Entry 1 of the web item's string array is what the first cell's title shows.
        String[] web = browser.getResources().getStringArray(R.array.widget_search_item_web);
        View cell = holder.getChildAt(0);
        assertEquals(web[1], ((TextView) cell.findViewById(R.id.fab_search_item_title)).getText().toString());
        // The favorites indicator is GONE for the web search item.
        assertEquals(View.GONE, cell.findViewById(R.id.fab_search_item_favorites_indicator).getVisibility());
    }
}
