/*
 * Holder for one grid favorite; it binds by handing the item to its thumbnail view.
 */
package unnamed;

import android.view.View;

import com.doffman.dragarea.DragArea;

/**
 * Grid cell: a {@link FavoriteThumbnailView} that loads and draws the favorite itself.
 */
public final class GridFavoriteViewHolder extends FavoriteViewHolder {
    public GridFavoriteViewHolder(View view, DragArea dragArea, ImageLoaderHost imageLoader, FavoriteClickHandler clickHandler) {
        super(view, dragArea, imageLoader, clickHandler);
    }

    /**
     * The view given at construction must be a FavoriteThumbnailView, or binding fails with a
     * ClassCastException.
     */
    @Override
    protected void onBind(FavoriteItem item) {
        ((FavoriteThumbnailView) itemView).setModel(item);
    }
}
