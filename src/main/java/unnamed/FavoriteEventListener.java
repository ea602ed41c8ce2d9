/*
 * Callbacks fired when a favorite is added, removed, updated or moved.
 */
package unnamed;

public interface FavoriteEventListener {

    void onFavoriteAdded(FavoriteItem fav);

    void onFavoriteRemoved(FavoriteItem fav);

    void onFavoriteUpdated(FavoriteItem fav);

    void onFavoriteMoved(FavoriteItem fav);
}
