/*
 * Selection handler whose setSelected does nothing and whose isSelected always returns false.
 */
package unnamed;

import android.view.View;

import com.opera.android.favorites.FavoriteGridView;

public final class NoSelectionHandler implements SelectionStateHandler {
    final FavoriteGridView grid;

    private NoSelectionHandler(FavoriteGridView grid) {
        this.grid = grid;
    }

    public NoSelectionHandler(FavoriteGridView grid, byte b) {
        this(grid);
    }

    /**
     * The view and both flags are ignored, and no state is stored.
     */
    @Override
    public void setSelected(View child, boolean selected, boolean animate) {
    }

    @Override
    public boolean isSelected() {
        return false;
    }
}
