/*
 * Every callback takes the changed item, which may be a descendant of the one listened to, and an
 * event code. All five run for each change, in the order declared here, so work placed in two of
 * them happens twice.
 */
package unnamed;

/**
 * Told of each change to a favorite it listens to, with a {@link FavoriteEvents} code. Listeners
 * override the one callback they use; the item calls them all.
 */
public interface FavoriteModelListener {
    default void onFavoriteChanged(FavoriteItem item, int event) {
    }

    default void onItemChanged(FavoriteItem item, int event) {
    }

    default void onModelEvent(FavoriteItem item, int event) {
    }

    default void updateItemState(FavoriteItem item, int event) {
    }

    default void updateItemView(FavoriteItem item, int event) {
    }
}
