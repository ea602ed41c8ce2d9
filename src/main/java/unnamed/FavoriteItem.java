/*
 * Keeps the tree links, the view state set by the grid and a listener list for one entry, while
 * subclasses supply the id, title, url and other content. notifyChanged carries a change from the
 * entry up through each enclosing folder to the root. A listener on a folder therefore hears of
 * every change beneath it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the favorites tree: a site, or a folder of entries. It knows its folder and its
 * index there, the state and position the grid gives it, and the listeners told of its changes;
 * a change is passed up to the folders above it as well.
 */
public abstract class FavoriteItem implements WidgetEntry {
    private final List<FavoriteModelListener> listeners = new ArrayList<>();
    public FavoriteFolder parent;
    /**
     * Both start at -1 until a folder or the grid assigns them.
     */
    public int index = -1;
    public int position = -1;
    public ItemKind kind;
    public ItemState state = ItemState.NORMAL;
    public FavoriteGridAdapter owner;
    public Object cachedLayout;
    public boolean selected;

    public abstract long getId();

    public abstract String getTitle();

    public abstract String getUrl();

    public abstract String getThumbnailPath();

    public abstract boolean hasDefaultTitle();

    public abstract boolean isPushed();

    public abstract boolean isGrouped();

    public abstract void scheduleUpdate(boolean canWriteDelay);

    public FavoriteViewType getViewType() {
        return FavoriteViewType.SINGLE_FAVORITE_VIEW_TYPE;
    }

    public boolean isFolder() {
        return false;
    }

    public final boolean isHidden() {
        return kind == ItemKind.HIDDEN;
    }

    /** Whether url searches may find it: folders have no url of their own. */
    public boolean isMatchable() {
        return !isFolder();
    }

    /**
     * Folders cannot be dragged, while canDrop and isMovable hold for every entry unless a
     * subclass overrides them.
     */
    public boolean canDrag() {
        return !isFolder();
    }

    public boolean canDrop() {
        return true;
    }

    public boolean isMovable() {
        return true;
    }

    /** Whether it stands in the root folder. */
    public final boolean isTopLevel() {
        // The root is the folder without a parent, so neither the root itself nor a detached entry
        // counts as top level.
        return parent != null && parent.parent == null;
    }

    public final void setState(ItemState state) {
        this.state = state;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void addListener(FavoriteModelListener listener) {
        // The contains check keeps one listener from being registered twice, and so from being
        // called twice for one change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(FavoriteModelListener listener) {
        listeners.remove(listener);
    }

    public final void addModelListener(FavoriteModelListener listener) {
        addListener(listener);
    }

    public final void removeModelListener(FavoriteModelListener listener) {
        removeListener(listener);
    }

    /** Tells this entry's listeners, then those of the folders above, that the item changed. */
    public final void notifyChanged(FavoriteItem item, int event) {
        // A copy is iterated, so a listener may add or remove listeners while it is being told.
        for (FavoriteModelListener listener : new ArrayList<>(listeners)) {
            listener.onFavoriteChanged(item, event);
            listener.onItemChanged(item, event);
            listener.onModelEvent(item, event);
            listener.updateItemState(item, event);
            listener.updateItemView(item, event);
        }
        if (parent != null) {
            // The changed item itself, not this folder, is passed up, so folder listeners learn
            // which descendant changed. The recursion ends at the root, whose parent is null.
            parent.notifyChanged(item, event);
        }
    }
}
