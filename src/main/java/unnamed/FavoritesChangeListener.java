/*
 * Carries no details of the change, so a receiver must reread whatever favorites it shows.
 */
package unnamed;

/**
 * Told when the favorites change.
 */
public interface FavoritesChangeListener {
    void onFavoritesChanged();
}
