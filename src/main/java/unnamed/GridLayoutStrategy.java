/*
 * Layout strategy that reports view type 1 and makes a grid layout manager.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The new layout: favorite tiles in a grid of {@link FavoriteViewFactory#getColumnCount()}
 * columns.
 */
public final class GridLayoutStrategy implements FavoriteLayoutStrategy {
    public static final int VIEW_TYPE = 1;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The column count is read on each call, so a manager made later uses the count current at
        // that time.
        return new GridLayoutManager(context, FavoriteViewFactory.getColumnCount());
    }
}
