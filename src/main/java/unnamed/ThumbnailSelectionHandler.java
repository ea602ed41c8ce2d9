/*
 * Selection handler that stores the flag and passes it on to a FavoriteThumbnailView.
 */
package unnamed;

import android.view.View;

import com.opera.android.favorites.FavoriteGridView;

public final class ThumbnailSelectionHandler implements SelectionStateHandler {
    final FavoriteGridView grid;
    private boolean selected;

    private ThumbnailSelectionHandler(FavoriteGridView grid) {
        this.grid = grid;
    }

    public ThumbnailSelectionHandler(FavoriteGridView grid, byte b) {
        this(grid);
    }

    @Override
    public void setSelected(View child, boolean selected, boolean animate) {
        // The third argument is passed straight through as the animate flag; the cast throws if
        // the child is another view type.
        this.selected = selected;
        ((FavoriteThumbnailView) child).setSelectedState(selected, animate);
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }


}
