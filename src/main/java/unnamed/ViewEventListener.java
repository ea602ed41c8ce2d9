/*
 * Adapter-style contract: getView receives a convertView to reuse, getItemViewType groups items,
 * and getItem maps a shown view back to its FavoriteItem.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and recycles the views of favorite items, for a container that is not a RecyclerView.
 */
public interface ViewEventListener {
    /** The number of distinct view types. */
    int getItemCount();

    View getView(FavoriteItem item, View convertView, ViewGroup parent);

    int getItemViewType(FavoriteItem item);

    FavoriteItem getItem(View view);

    /** Releases the item bound to a view that leaves the screen. */
    void recycleView(View view);
}
