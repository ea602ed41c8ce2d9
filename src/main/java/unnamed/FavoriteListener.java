/*
 * Implements all four FavoriteEventListener callbacks with empty bodies, so registering it changes
 * nothing when favorites are added, removed, updated or moved.
 */
package unnamed;

/**
 * Added to the favorite manager once the browser is ready; it records nothing of its own.
 */
public final class FavoriteListener implements FavoriteEventListener {
    @Override
    public void onFavoriteAdded(FavoriteItem fav) {
    }

    @Override
    public void onFavoriteRemoved(FavoriteItem fav) {
    }

    @Override
    public void onFavoriteUpdated(FavoriteItem fav) {
    }

    @Override
    public void onFavoriteMoved(FavoriteItem fav) {
    }
}
