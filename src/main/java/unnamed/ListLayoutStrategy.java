/*
 * Reports view type 2 and lays favorites out with a default LinearLayoutManager, which stacks them
 * vertically, one per row.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The old layout: one favorite per row, with icon and title.
 */
public final class ListLayoutStrategy implements FavoriteLayoutStrategy {
    public static final int VIEW_TYPE = 2;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }
}
