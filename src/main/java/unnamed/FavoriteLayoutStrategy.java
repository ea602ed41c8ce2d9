/*
 * Pairs a view type number with the RecyclerView LayoutManager made for a given Context.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * How the favorites are laid out: the view type of their holders and the layout manager placing
 * them.
 */
public interface FavoriteLayoutStrategy {
    int getViewType();

    RecyclerView.LayoutManager createLayoutManager(Context context);
}
