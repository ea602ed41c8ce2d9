/*
 * Holds both references as given; the wildcard list type accepts lists of any ListItem subtype but
 * blocks adding items through this field.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * The items of a feed with the recycler view that shows them.
 */
public final class FeedLayout {
    public final List<? extends ListItem> items;
    public final RecyclerView recyclerView;

    public FeedLayout(List<? extends ListItem> items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
    }
}
