/*
 * Immutable pair of a favorite and its integer index, both set at construction.
 */
package unnamed;

public final class IndexedFavorite {
    public final FavoriteItem favorite;
    public final int index;

    public IndexedFavorite(FavoriteItem favorite, int index) {
        this.favorite = favorite;
        this.index = index;
    }
}
