/*
 * Predicate that decides whether a single favorite item passes a filter.
 */
package unnamed;

public interface FavoriteFilter {
    boolean matches(FavoriteItem fav);
}
