/*
 * Favorites count deltas by category, posted by FavoritesObserver; any field that is not set stays
 * zero.
 */
package unnamed;

class FavoritesChange {
    int typedCount;
    int otherCount;
    int folderCount;
    long totalSize;
}
