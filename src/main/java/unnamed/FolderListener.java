/*
 * Callbacks FavoriteFolder makes after its child list changes; a move reports onChanged only.
 */
package unnamed;

public interface FolderListener {

    void onItemAdded(FavoriteItem item);

    void onItemRemoved(FavoriteItem item);

    void onChanged();
}
