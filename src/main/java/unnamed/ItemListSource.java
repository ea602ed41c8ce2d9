/*
 * Contract for a recycler view's item source: it exposes items, count and kind, notifies change
 * listeners and item observers, and supplies leading and trailing sections and a lifecycle.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * A list of items shown in a recycler view, with its observers and lifecycle.
 */
public interface ItemListSource {
    List<ListItem> getItems();

    int getItemCount();

    int getKind();

    ListLifecycle getLifecycle();

    void onAttached(RecyclerView recyclerView);

    void addListChangeListener(ListChangeListener listener);

    void removeListChangeListener(ListChangeListener listener);

    void addObserver(ItemObserver observer);

    void removeObserver(ItemObserver observer);

    Section leadingSection();

    Section trailingSection();
}
