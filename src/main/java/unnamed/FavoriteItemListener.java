/*
 * Receives item selection and favorites-changed callbacks from FavoriteGridAdapter's clicks and
 * drops.
 */
package unnamed;

public interface FavoriteItemListener {
    void onFavoritesChanged();

    boolean onItemSelected(FavoriteItem favoriteItem);
}
