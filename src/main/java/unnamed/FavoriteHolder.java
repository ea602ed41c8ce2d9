/*
 * Immutable holder for one favorite item reference, kept in a final field.
 */
package unnamed;

public class FavoriteHolder {
    public final FavoriteItem favorite;

    public FavoriteHolder(FavoriteItem favorite) {
        this.favorite = favorite;
    }
}
