/*
 * Data set observer that asks the grid to lay out again whenever its data changes or is
 * invalidated.
 */
package unnamed;

import android.database.DataSetObserver;

import com.opera.android.favorites.FavoriteGridView;

public final class GridDataObserver extends DataSetObserver {
    final FavoriteGridView grid;

    public GridDataObserver(FavoriteGridView grid) {
        this.grid = grid;
    }

    @Override
    public final void onChanged() {
        this.grid.requestLayout();
    }

    @Override
    public final void onInvalidated() {
        this.grid.requestLayout();
    }
}
