package unnamed;

/**
 * Told of changes that move favorites in the grid, so that the grid can lay out again.
 */
public interface FavoriteLayoutObserver {
    /** The grid's size or column count changed. */
    void onLayoutChanged();

    /** A favorite changed in a way that may change its cell. */
    void onFavoriteChanged(FavoriteItem item);

    /** A {@link FavoriteEvents} code for an item. */
    void onFavoriteEvent(FavoriteItem item, int event);

    /** The children of a folder changed. */
    void onFavoriteChange(FavoriteFolder folder);
}
