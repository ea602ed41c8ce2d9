/*
 * Turns favorite add, update and remove callbacks into FavoritesChange deltas posted on EventBus,
 * skipping hidden items. Grouped items are tracked by id, and their delta reports the new size of
 * that set in totalSize instead of a plus or minus one. Removing a cricket hub also posts a
 * FavoritesEvent, even when the item is hidden.
 */
package unnamed;

import com.opera.android.favorites.FavoriteManager;

import java.util.HashSet;
import java.util.Set;

final class FavoritesObserver implements FavoriteEventListener {
    /**
     * Ids of visible grouped favorites seen being added and not yet removed or taken out of a
     * group.
     */
    private final Set<Long> ids = new HashSet<>();

    private FavoritesObserver() {}

    FavoritesObserver(byte marker) {
        this();
    }

    @Override
    public final void onFavoriteAdded(FavoriteItem item) {
        if (!item.isHidden()) {
            FavoritesChange change = new FavoritesChange();
            if (item instanceof ExternalFavorite) {
                change.typedCount = 1;
            } else if (item.isGrouped()) {
                ids.add(item.getId());
                change.totalSize = ids.size();
            } else if (item.isFolder()) {
                change.folderCount = 1;
            } else {
                change.otherCount = 1;
            }
            EventBus.post(change);
        }
    }

    @Override
    public final void onFavoriteUpdated(FavoriteItem item) {
        // Fires only for a tracked item that is no longer grouped: for example, with set {4, 7}
        // and item 7 ungrouped, the delta is totalSize 1 and otherCount 1.
        if (!item.isHidden() && !item.isGrouped() && ids.remove(item.getId())) {
            FavoritesChange change = new FavoritesChange();
            change.totalSize = ids.size();
            change.otherCount = 1;
            EventBus.post(change);
        }
    }

    @Override
    public final void onFavoriteRemoved(FavoriteItem item) {
        if (FavoriteManager.isCricketHub(item)) {
            EventBus.post(new FavoritesEvent());
        }
        if (!item.isHidden()) {
            FavoritesChange change = new FavoritesChange();
            if (item instanceof ExternalFavorite) {
                change.typedCount = -1;
            } else if (ids.remove(item.getId())) {
                change.totalSize = ids.size();
            } else if (item.isFolder()) {
                change.folderCount = -1;
            } else {
                change.otherCount = -1;
            }
            EventBus.post(change);
        }
    }

    @Override
    public final void onFavoriteMoved(FavoriteItem item) {}
}
