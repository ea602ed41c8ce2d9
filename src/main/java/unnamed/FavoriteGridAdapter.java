/*
 * Keeps an ordered list of favorite items in one folder grid and feeds it to a RecyclerView. The
 * constructor registers the adapter as folder and model listener on FavoriteManager's default
 * folder. Model callbacks (onItemAdded, onItemRemoved, updateItemState, updateItemView) keep
 * `items` in step and notify the view. Drag callbacks (canDropItem, onDrop, moveItem) send moves
 * to FavoriteManager and record a pending slot, so the re-added item lands where it was dropped.
 * Binding tags each view with a ViewStateApplier, and plusButtonItem's state, shared by click,
 * drop and bind, decides whether the plus button shows.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.favorites.FavoriteManager;
import com.opera.android.favorites.gridpager.GridPagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteGridAdapter extends GridBaseAdapter implements FavoriteModelListener, ItemMoveListener, FolderListener, DragAdapter {
    /**
     * Called with the item on a click and after every drop; may stay null, since each call is
     * guarded.
     */
    public FavoriteItemListener listener;
    /**
     * Must be set from outside before onItemAdded or onItemRemoved change `items`; while it is
     * null, adds and removals leave the list unchanged.
     */
    public RecyclerView recyclerView;
    /**
     * Adapter positions index straight into this list.
     */
    public final List<FavoriteItem> items = new ArrayList<>();
    /**
     * Set together with pendingMoveTargetId in onDrop when an item is dropped on a different item.
     * Both are consumed and reset to -1 in onItemAdded.
     */
    private int pendingMoveTargetPosition = -1;
    private int pendingMoveTargetId = -1;
    /**
     * When an added item's id equals this value, it is inserted at the layout manager's current
     * page index and the value is reset to -1.
     */
    public long pendingInsertId = -1L;
    public final FavoriteFolder folder;
    public final FavoriteAdapter viewFactory;
    /**
     * NORMAL lets the plus button show and DRAGGING hides it. onItemClick, onDrop and
     * onBindViewHolder all read or write this state.
     */
    public final PlusButtonItem plusButtonItem;

    /**
     * layoutMode only configures the FavoriteAdapter view factory. Listeners go on the default
     * folder, not on favoriteFolder.
     */
    public FavoriteGridAdapter(FavoriteFolder favoriteFolder, int layoutMode) {
        this.folder = favoriteFolder;
        this.viewFactory = new FavoriteAdapter(layoutMode);
        this.plusButtonItem = new PlusButtonItem();
        FavoriteManager.getInstance().getDefaultFolder().addListener((FolderListener) this);
        FavoriteManager.getInstance().getDefaultFolder().addListener((FavoriteModelListener) this);
    }

    /**
     * A negative position, such as indexOf's -1 for an absent item, yields null. A valid position
     * still yields null when that item is not laid out.
     */
    public static View findViewAtPosition(int position, RecyclerView recyclerView) {
        if (position < 0 || recyclerView == null || recyclerView.getLayoutManager() == null) {
            return null;
        }
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private View findViewForItem(FavoriteItem favoriteItem, RecyclerView recyclerView) {
        return findViewAtPosition(this.items.indexOf(favoriteItem), recyclerView);
    }

    /**
     * Null until onBindViewHolder has set the tag on this view.
     */
    private static ViewStateApplier getViewState(View view) {
        return (ViewStateApplier) view.getTag(R.id.tag_favorite_view_state);
    }

    /**
     * Value 4 is View.INVISIBLE, which hides the view but keeps its slot in the grid;
     * clearAnimation first stops any running animation. HIGHLIGHTED leaves visibility as it is,
     * passing true as applyViewState's second argument and selected as its third. Other states, or
     * a null view, do nothing.
     */
    private static void applyVisibilityForType(ItemState state, View view, boolean selected) {
        if (view != null) {
            if (state == ItemState.NORMAL) {
                view.setVisibility(0);
                applyViewState(view, false, false);
            } else if (state == ItemState.INVISIBLE || state == ItemState.DRAGGING) {
                view.clearAnimation();
                view.setVisibility(4);
            } else if (state == ItemState.HIGHLIGHTED) {
                applyViewState(view, true, selected);
            }
        }
    }

    private static void applyViewState(View view, boolean animate, boolean selected) {
        ViewStateApplier viewState = getViewState(view);
        if (viewState != null) {
            // the applier takes the two flags in the opposite order
            viewState.applyState(view, selected, animate);
        }
    }

    /**
     * Compares the id against each enum constant in turn; an unknown id gives null, and
     * onCreateViewHolder then returns a null holder.
     */
    private static FavoriteViewType viewTypeFromInt(int viewTypeId) {
        if (viewTypeId == FavoriteViewType.SINGLE_FAVORITE_VIEW_TYPE.viewTypeId) {
            return FavoriteViewType.SINGLE_FAVORITE_VIEW_TYPE;
        }
        if (viewTypeId == FavoriteViewType.SYNCED_FAVORITE_VIEW_TYPE.viewTypeId) {
            return FavoriteViewType.SYNCED_FAVORITE_VIEW_TYPE;
        }
        if (viewTypeId == FavoriteViewType.FOLDER_VIEW_TYPE.viewTypeId) {
            return FavoriteViewType.FOLDER_VIEW_TYPE;
        }
        if (viewTypeId == FavoriteViewType.PLUS_BUTTON_VIEW_TYPE.viewTypeId) {
            return FavoriteViewType.PLUS_BUTTON_VIEW_TYPE;
        }
        if (viewTypeId == FavoriteViewType.RSS_BUTTON_VIEW_TYPE.viewTypeId) {
            return FavoriteViewType.RSS_BUTTON_VIEW_TYPE;
        }
        return null;
    }

    private void updatePlusButtonState() {
        this.plusButtonItem.setState(ItemState.NORMAL);
    }

    @Override
    public void onChanged() {
    }

    /**
     * Both indices must lie in [0, count), otherwise nothing happens. The target is read before
     * removal, so FavoriteManager gets the target's own position. Example: [A,B,C,D] from 1 to 3
     * takes target D, removes B to give [A,C,D], then inserts at 3 to give [A,C,D,B].
     */
    @Override
    public void moveItem(int from, int to) {
        if (to < getItemCount() && from < getItemCount() && to >= 0 && from >= 0) {
            FavoriteItem target = this.items.get(to);
            FavoriteItem moved = this.items.remove(from);
            FavoriteManager.getInstance().moveItem(moved, this.folder, target.position);
            this.items.add(to, moved);
            notifyItemMoved(from, to);
        }
    }

    @Override
    public void onItemClick(BaseViewHolder viewHolder, int position) {
        // A position of 0 only resets the plus button and selects nothing.
        if (position == 0) {
            updatePlusButtonState();
            return;
        }
        // The item is looked up by the holder's layout position, not by the position argument.
        FavoriteItem favoriteItem = this.items.get(viewHolder.getLayoutPosition());
        // A click on the plus button only schedules an update and selects nothing.
        if (favoriteItem instanceof PlusButtonItem) {
            favoriteItem.scheduleUpdate(false);
            return;
        }
        // Any other click sets the plus button to DRAGGING, which onBindViewHolder then hides.
        this.plusButtonItem.setState(ItemState.DRAGGING);
        if (this.listener != null) {
            this.listener.onItemSelected(favoriteItem);
        }
    }

    /**
     * dragged is the dragged index and target the target index, with -1 meaning no target.
     * Dropping an item on itself only notifies the listener.
     */
    @Override
    public void onDrop(DragSource dragSource, int dragged, int target) {
        // The plus button is reset before any other step, even when nothing moves.
        updatePlusButtonState();
        if (dragSource != null) {
            // The open event is posted whenever a source is given, whether or not there is a
            // target.
            EventBus.post(new FavoriteItemOpenEvent(this.items.get(dragged), dragSource));
        }
        if (target != -1 && this.recyclerView != null) {
            RecyclerView recyclerView = this.recyclerView;
            FavoriteItem draggedItem = this.items.get(dragged);
            FavoriteItem targetItem = this.items.get(target);
            if (draggedItem != targetItem) {
                // Lets onItemAdded place the moved item back at the drop slot when FavoriteManager
                // re-adds it.
                this.pendingMoveTargetPosition = target;
                this.pendingMoveTargetId = targetItem.position;
                View targetView = findViewForItem(targetItem, recyclerView);
                // Folder on folder hands both items to FavoriteManager.
                if (draggedItem.isFolder() && targetItem.isFolder()) {
                    FavoriteManager.getInstance().moveItem(targetItem, draggedItem);
                } else if (!targetItem.isFolder() || targetView == null) {
                    if (targetView != null) {
                        targetItem.setState(ItemState.NORMAL);
                        // A dragged folder is shown again and reordered locally before the two
                        // items are combined.
                        if (draggedItem.isFolder()) {
                            View view = findViewForItem(draggedItem, recyclerView);
                            if (view != null) {
                                view.setVisibility(0);
                            }
                            moveItem(dragged, target);
                        }
                        FavoriteManager.getInstance().moveItem(targetItem, draggedItem);
                    }
                } else if (draggedItem.parent != targetItem) {
                    FavoriteFolder targetFolder = (FavoriteFolder) targetItem;
                    applyVisibilityForType(ItemState.HIGHLIGHTED, targetView, false);
                    FavoriteManager.getInstance().moveItem(draggedItem, targetFolder);
                }
            }
        }
        // Runs after every drop, including drops that moved nothing.
        if (this.listener != null) {
            this.listener.onFavoritesChanged();
        }
    }

    @Override
    public void onItemAdded(FavoriteItem favoriteItem) {
        // Hidden items are ignored entirely.
        if (favoriteItem.kind != ItemKind.HIDDEN) {
            updatePlusButtonState();
            // While layout is being computed, or with no RecyclerView, the item is not added and
            // no event is posted.
            if (this.recyclerView != null && !this.recyclerView.isComputingLayout()) {
                favoriteItem.owner = this;
                if (favoriteItem.getId() == this.pendingInsertId) {
                    if (this.recyclerView != null) {
                        // Casts to GridPagerLayoutManager, so this path needs that layout manager.
                        // Its current page number is used as the list index.
                        int page = ((GridPagerLayoutManager) this.recyclerView.getLayoutManager()).currentPage;
                        this.items.add(page, favoriteItem);
                        notifyItemInserted(page);
                    }
                    this.pendingInsertId = -1L;
                } else {
                    // The cases are tried in order. The plus button is appended at the end. A
                    // known item is replaced in place. The item matching the pending move target
                    // takes the recorded slot. An item whose position is before the last slot goes
                    // there. Otherwise, if the last slot is the plus button, the item goes before
                    // it so the plus stays last; if not, it is appended. Example: five items with
                    // the plus at 4 and a new position of 7 insert at 4, pushing the plus to 5.
                    int index = this.items.indexOf(favoriteItem);
                    if (favoriteItem instanceof PlusButtonItem) {
                        this.items.add(favoriteItem);
                    } else if (index >= 0) {
                        this.items.remove(index);
                        this.items.add(index, favoriteItem);
                    } else if (this.pendingMoveTargetId >= 0 && favoriteItem.position == this.pendingMoveTargetId) {
                        this.items.add(this.pendingMoveTargetPosition, favoriteItem);
                        this.pendingMoveTargetId = -1;
                        this.pendingMoveTargetPosition = -1;
                    } else if (favoriteItem.position < getItemCount() - 1) {
                        this.items.add(favoriteItem.position, favoriteItem);
                    } else if (isPlusButtonPosition(getItemCount() - 1)) {
                        this.items.add(getItemCount() - 1, favoriteItem);
                    } else {
                        appendItem(favoriteItem);
                    }
                    // This branch refreshes the whole grid instead of notifying one position.
                    notifyDataSetChanged();
                }
                EventBus.post(new FavoriteItemWrapper(favoriteItem));
            }
        }
    }

    /**
     * Acts only when a folder gains or loses a child and its view is a laid-out FolderView. It
     * reloads the icon and returns the folder to NORMAL.
     */
    @Override
    public void updateItemState(FavoriteItem favoriteItem, int event) {
        if (favoriteItem.isFolder() && (event == FavoriteEvents.CHILD_ADDED || event == FavoriteEvents.CHILD_REMOVED)) {
            View view = findViewAtPosition(this.items.indexOf(favoriteItem), this.recyclerView);
            if (view != null && view instanceof FolderView) {
                ((FolderView) view).loadIcon(true);
                favoriteItem.setState(ItemState.NORMAL);
                applyVisibilityForType(ItemState.NORMAL, view, false);
            }
        }
    }

    /**
     * Passes selected as true, so a HIGHLIGHTED item's applier gets selected true, with animation.
     */
    @Override
    public void updateItemView(FavoriteItem favoriteItem, int event) {
        View view = findViewForItem(favoriteItem, this.recyclerView);
        if (view != null) {
            applyVisibilityForType(favoriteItem.state, view, true);
        }
    }

    /**
     * The argument order is target first, then dragged. A false result leaves every state
     * unchanged.
     */
    @Override
    public boolean canDropItem(int target, int dragged) {
        FavoriteItem draggedItem = this.items.get(dragged);
        FavoriteItem targetItem = this.items.get(target);
        // The item at dragged must be draggable or a movable folder, and the item at target must
        // accept drops. A highlighted item is set to NORMAL before being highlighted again.
        if ((draggedItem.canDrag() || (draggedItem.isFolder() && draggedItem.isMovable())) && targetItem.canDrop()) {
            if (draggedItem.state == ItemState.HIGHLIGHTED) {
                draggedItem.setState(ItemState.NORMAL);
            }
            draggedItem.owner = this;
            draggedItem.setState(ItemState.HIGHLIGHTED);
            return true;
        }
        return false;
    }

    public void appendItem(FavoriteItem favoriteItem) {
        this.items.add(favoriteItem);
        favoriteItem.owner = this;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The id is just the position, so ids shift whenever items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is returned when the item has no view type; onCreateViewHolder then yields null
        // unless a type's id is -1.
        FavoriteViewType viewType = this.items.get(position).getViewType();
        if (viewType != null) {
            return viewType.viewTypeId;
        }
        return -1;
    }

    /**
     * position must be a valid index, because List.get throws otherwise.
     */
    @Override
    public boolean isPlusButtonPosition(int position) {
        return this.items.get(position) instanceof PlusButtonItem;
    }

    @Override
    public int getLastPosition() {
        return getItemCount() - 1;
    }

    /**
     * Unlike the other accessors, this one checks bounds and returns null outside [0, size).
     */
    public FavoriteItem getItemAt(int position) {
        if (position >= this.items.size() || position < 0) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public void onItemRemoved(FavoriteItem favoriteItem) {
        // owner is always cleared, but the item leaves `items` only when RecyclerView is set, not
        // computing layout and idle (scroll state 0). Otherwise the item stays in the list.
        favoriteItem.owner = null;
        if (this.recyclerView != null && !this.recyclerView.isComputingLayout() && this.recyclerView.getScrollState() == 0) {
            // The index is taken before removal so notifyItemRemoved gets the old slot.
            int index = this.items.indexOf(favoriteItem);
            this.items.remove(favoriteItem);
            notifyItemRemoved(index);
        }
        updatePlusButtonState();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // Holders are reused, so a folder view drops its old thumbnails and detaches from the
        // previous folder before it is bound again.
        if (getItemViewType(position) == FavoriteViewType.FOLDER_VIEW_TYPE.viewTypeId) {
            FolderView folderView = (FolderView) itemViewHolder.itemView;
            folderView.thumbnails.clear();
            if (folderView.folder != null) {
                folderView.folder.removeListener(folderView);
                folderView.folder = null;
            }
        }
        // Syncs the laid-out plus button view. It is shown if NORMAL and not visible, and hidden
        // (4) if DRAGGING and not already hidden.
        ItemState plusState = this.plusButtonItem.state;
        View plusButtonView = findViewAtPosition(this.items.indexOf(this.plusButtonItem), this.recyclerView);
        if (plusButtonView != null) {
            if (plusState != ItemState.NORMAL || plusButtonView.getVisibility() == 0) {
                if (plusState == ItemState.DRAGGING && plusButtonView.getVisibility() != 4) {
                    plusButtonView.setVisibility(4);
                }
            } else {
                plusButtonView.setVisibility(0);
            }
        }
        FavoriteItem favoriteItem = this.items.get(position);
        itemViewHolder.itemView.setVisibility(position < getItemCount() ? 0 : 8);
        View view = itemViewHolder.itemView;
        ViewStateApplier viewState = getViewState(view);
        FavoriteViewType viewType = favoriteItem.getViewType();
        // The applier is chosen once, by the first item bound to the view. A collapsed folder gets
        // SelectableViewState, a single favorite gets CheckableViewState, and anything else gets
        // NoOpViewState. The tag is kept across later rebinds.
        if (viewState == null) {
            if (favoriteItem.isFolder() && !((FavoriteFolder) favoriteItem).isExpanded()) {
                view.setTag(R.id.tag_favorite_view_state, new SelectableViewState((byte) 0));
            } else if (viewType == FavoriteViewType.SINGLE_FAVORITE_VIEW_TYPE) {
                view.setTag(R.id.tag_favorite_view_state, new CheckableViewState((byte) 0));
            } else {
                view.setTag(R.id.tag_favorite_view_state, new NoOpViewState((byte) 0));
            }
        }
        favoriteItem.owner = this;
        // viewFactory binds the item and also handles clicks and long clicks; haptic feedback
        // follows the view type.
        FavoriteAdapter favoriteAdapter = this.viewFactory;
        View itemView = itemViewHolder.itemView;
        FavoriteViewType boundViewType = favoriteItem.getViewType();
        favoriteAdapter.bindHolder(itemView, favoriteItem);
        itemView.getContext();
        FavoriteAdapter.bindView(itemView, favoriteItem);
        itemView.setOnClickListener(favoriteAdapter);
        itemView.setOnLongClickListener(favoriteAdapter);
        itemView.setHapticFeedbackEnabled(boundViewType.hapticFeedback);
        // Sets the final state. A DRAGGING plus button stays hidden. A non-folder item not in
        // NORMAL is reset and shown. A folder is set to NORMAL but its view gets HIGHLIGHTED with
        // selected false. A non-folder item already in NORMAL is left as it is.
        if (isPlusButtonPosition(position) && this.plusButtonItem.state == ItemState.DRAGGING) {
            favoriteItem.setState(ItemState.DRAGGING);
            applyVisibilityForType(ItemState.DRAGGING, itemViewHolder.itemView, false);
        } else if (!favoriteItem.isFolder() && favoriteItem.state != ItemState.NORMAL) {
            favoriteItem.setState(ItemState.NORMAL);
            applyVisibilityForType(ItemState.NORMAL, itemViewHolder.itemView, false);
        } else if (favoriteItem.isFolder()) {
            favoriteItem.setState(ItemState.NORMAL);
            applyVisibilityForType(ItemState.HIGHLIGHTED, itemViewHolder.itemView, false);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // An unknown view type id gives a null holder.
        FavoriteViewType type = viewTypeFromInt(viewType);
        if (type == null) {
            return null;
        }
        return new ItemViewHolder(this.viewFactory.createView(viewGroup.getContext(), type));
    }
}
