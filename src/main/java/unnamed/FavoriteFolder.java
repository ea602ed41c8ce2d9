/*
 * Keeps an ordered list of child favorites with an id index, and tells listeners and the parent
 * folder about each add, remove and move. Each child's index and position mirror its slot in the
 * list. insertItem and detachItem renumber from the changed slot to the end and set or clear the
 * child's parent. Public mutators change the list first, then call each FolderListener, then
 * notify the parent with an event code. getItemById searches only direct children, while
 * findItemById also descends into child folders.
 */
package unnamed;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public abstract class FavoriteFolder extends FavoriteItem implements Iterable<FavoriteItem>
{
	/**
	 * Children in display order; each child's index equals its slot here.
	 */
	private final List<FavoriteItem> children;
	private final List<FolderListener> listeners;
	/**
	 * Holds direct children only, keyed by getId.
	 */
	private final LongKeyedMap<FavoriteItem> itemsById;

	public FavoriteFolder()
	{
		this.children = new Vector<>();
		this.listeners = new LinkedList<>();
		this.itemsById = new LongKeyedMap<>();
	}

	/**
	 * Renumbers children from firstChanged to the end after an insert or removal; the grid reads
	 * the number as the position.
	 */
	private void updateIndices(int firstChanged)
	{
		for (int i = firstChanged; i < this.children.size(); i++) {
			((FavoriteItem) this.children.get(i)).index = i;
			((FavoriteItem) this.children.get(i)).position = i;
		}
	}

	/**
	 * item.index is read for renumbering before it is reset to -1; swapping these steps would
	 * start renumbering at -1. Example: removing B from [A,B,C] renumbers C from 2 to 1.
	 */
	private void detachItem(FavoriteItem item)
	{
		item.parent = null;
		this.children.remove(item);
		this.itemsById.delete(item.getId());
		this.updateIndices(item.index);
		item.index = -1;
	}

	public final FavoriteItem getItemById(long id)
	{
		FavoriteItem result = this.itemsById.get(id, null);
		return result;
	}

	public final void addItemAt(int position, FavoriteItem item)
	{
		this.insertItem(position, item);
		// The LinkedList is iterated directly, so these callbacks must not add or remove
		// listeners.
		for (FolderListener itr : this.listeners) {
			itr.onItemAdded(item);
		}
		if (this.parent != null) {
			this.parent.notifyChanged(this, FavoriteEvents.ADDED);
		}
	}

	/**
	 * A position of -1 appends to the end.
	 */
	public void addItem(FavoriteItem item)
	{
		this.addItemAt(-1, item);
	}

	public final void addListener(FolderListener listener)
	{
		this.listeners.add(listener);
	}

	/**
	 * Ignores canWriteDelay and posts a FolderEvent for this folder on each call.
	 */
	@Override
	public final void scheduleUpdate(boolean canWriteDelay)
	{
		EventBus.post(new FolderEvent(this));
	}

	public final FavoriteItem getItemAt(int index)
	{
		return (FavoriteItem) this.children.get(index);
	}

	/**
	 * Checks direct children by id first, then searches child folders depth first and returns the
	 * first match, or null.
	 */
	public final FavoriteItem findItemById(long id)
	{
		FavoriteItem item = this.itemsById.get(id, null);
		if (item == null) {
			int i = 0;
			while (i < this.children.size()) {
				FavoriteItem child = (FavoriteItem) this.children.get(i);
				if ((child instanceof FavoriteFolder)) {
					item = ((FavoriteFolder) child).findItemById(id);
					if (item != null) {
						break;
					}
				}
				i++;
			}
		}
		return item;
	}

	public void removeItem(FavoriteItem item)
	{
		this.detachItem(item);
		for (FolderListener itr : this.listeners) {
			itr.onItemRemoved(item);
		}
		if (this.parent != null) {
			this.parent.notifyChanged(this, FavoriteEvents.REMOVED);
		}
	}

	/**
	 * The position counts slots after the item is taken out. Example: moving A to 2 in [A,B,C]
	 * detaches it to give [B,C], then inserts at 2 for [B,C,A]. Listeners get onChanged rather
	 * than add or remove calls.
	 */
	public final void moveItem(FavoriteItem item, int position)
	{
		if (this.indexOf(item) == position) return;
		this.detachItem(item);
		this.insertItem(position, item);
		for (FolderListener itr : this.listeners) {
			itr.onChanged();
		}
		if (this.parent != null) {
			this.parent.notifyChanged(this, FavoriteEvents.MOVED);
		}
	}

	public final void removeListener(FolderListener listener)
	{
		this.listeners.remove(listener);
	}

	/**
	 * Returns -1 for null or for an item whose parent is another folder.
	 */
	public final int indexOf(FavoriteItem item)
	{
		int index = item != null && item.parent == this ? item.index : -1;
		return index;
	}

	@Override
	public Iterator<FavoriteItem> iterator()
	{
		return this.children.iterator();
	}

	@Override
	public FavoriteViewType getViewType()
	{
		return FavoriteViewType.FOLDER_VIEW_TYPE;
	}

	@Override
	public final boolean isFolder()
	{
		return true;
	}

	public boolean isExpanded()
	{
		return false;
	}

	public final int size()
	{
		return this.children.size();
	}

	private void insertItem(int position, FavoriteItem item)
	{
		// Any negative position appends; 0 and above insert there and shift later children.
		// Example: X at 1 in [A,B,C] gives [A,X,B,C] and renumbers slots 1 to 3.
		if (position >= 0) {
			this.children.add(position, item);
			this.updateIndices(position);
		} else {
			this.children.add(item);
			this.updateIndices(this.children.size() - 1);
		}
		this.itemsById.put(item.getId(), item);
		item.parent = this;
	}

	public abstract boolean isSynced();

	public abstract Date getLastModified();
}
