/*
 * Gives the grid's add cell the FavoriteItem interface with fixed answers, so code that walks
 * favorites can treat it like one while every edit, drag and save path becomes a no-op or a
 * refusal.
 */
package unnamed;

/**
 * The "add favorite" cell at the end of the grid. It is not a stored favorite: it has no url or
 * thumbnail, cannot be dragged, moved or dropped on, and has nothing to save.
 */
public final class PlusButtonItem extends FavoriteItem {
    /** Ids of stored favorites are positive, so this one never matches them. */
    private static final long ID = -2L;

    @Override
    public long getId() {
        // Every instance returns the same id, so two plus cells cannot be told apart by id.
        return ID;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getThumbnailPath() {
        return null;
    }

    @Override
    public boolean hasDefaultTitle() {
        // Counts as default-titled, which fits its empty title.
        return true;
    }

    @Override
    public boolean isPushed() {
        return false;
    }

    @Override
    public boolean isGrouped() {
        return false;
    }

    @Override
    public void scheduleUpdate(boolean canWriteDelay) {
        // Not stored, so there is nothing to write.
    }

    @Override
    public FavoriteViewType getViewType() {
        return FavoriteViewType.PLUS_BUTTON_VIEW_TYPE;
    }

    @Override
    public boolean canDrag() {
        return false;
    }

    @Override
    public boolean canDrop() {
        return false;
    }

    @Override
    public boolean isMovable() {
        return false;
    }
}
