/*
 * Selection handler that records the selected flag and forwards it to a FolderView, animating
 * unless the call is a refresh.
 */
package unnamed;

import android.view.View;

import com.opera.android.favorites.FavoriteGridView;

public final class FavoriteSelectionHandler implements SelectionStateHandler {
    final FavoriteGridView grid;
    private boolean selected;

    private FavoriteSelectionHandler(FavoriteGridView grid) {
        this.grid = grid;
    }

    public FavoriteSelectionHandler(FavoriteGridView grid, byte b) {
        this(grid);
    }

    @Override
    public final void setSelected(View view, boolean selected, boolean isRefresh) {
        // The cast throws if the view is not a FolderView.
        this.selected = selected;
        ((FolderView) view).setSelectedState(selected, !isRefresh);
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }
}
