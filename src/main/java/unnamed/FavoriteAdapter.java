/*
 * Builds, binds and recycles the grid views that show favorites, folders and the fixed buttons,
 * and turns their clicks into FavoriteActionListener calls. getView reuses a convertView or makes
 * one with createView. It then stores a FavoriteViewTag holding the item under
 * R.id.favorite_view_tag and pushes the item into the view's model setter. Every later lookup
 * (getItem, getPosition, setItemPosition, clicks, recycleView) reads that tag back, so a view must
 * pass through getView before those calls. recycleView clears the tag and the model again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class FavoriteAdapter implements View.OnClickListener, View.OnLongClickListener, ViewEventListener
{
	public FavoriteActionListener listener;
	private final int layoutMode;

	public FavoriteAdapter(int layoutMode)
	{
		this.layoutMode = layoutMode;
	}

	/**
	 * Only the three item types that carry a model get one here; every other type falls to the
	 * no-op default and keeps what createView gave it.
	 */
	public static void bindView(View view, FavoriteItem item)
	{
		switch (item.getViewType()) {
		case SINGLE_FAVORITE_VIEW_TYPE:
			((FavoriteThumbnailView) view).setModel(item);
			break;

		case SYNCED_FAVORITE_VIEW_TYPE:
			((FavoriteIconView2) view).setModel(item);
			break;

		case FOLDER_VIEW_TYPE:
			((FolderView) view).setFolder((FavoriteFolder) item);
			break;

		default:
			break;
		}
	}

	private static FavoriteViewTag getHolder(View view)
	{
		return (FavoriteViewTag) view.getTag(R.id.favorite_view_tag);
	}

	/**
	 * Throws IllegalArgumentException for FEATURED_FAVORITE_VIEW_TYPE, the only constant with no
	 * case here. The RSS button is the one view left without an id.
	 */
	public final View createView(Context context, FavoriteViewType type)
	{
		FavoriteLabelView leaf = null;
		switch (type) {
			case SINGLE_FAVORITE_VIEW_TYPE:
				leaf = new FavoriteThumbnailView(context);
				leaf.setId(R.id.favorite_view);
				break;

			case SYNCED_FAVORITE_VIEW_TYPE:
				leaf = new FavoriteIconView2(context);
				leaf.setId(R.id.favorite_view);
				break;

			case FOLDER_VIEW_TYPE:
				leaf = new FolderView(context);
				leaf.setId(R.id.folder_view);
				break;

			case PLUS_BUTTON_VIEW_TYPE:
				leaf = new PrimaryDefaultTile(context);
				leaf.setId(R.id.plus_button_view);
				break;

			case RSS_BUTTON_VIEW_TYPE:
				leaf = new RssButtonView(context);
				break;

			case SYNC_BUTTON_VIEW_TYPE:
				leaf = new SecondaryDefaultTile(context);
				leaf.setId(R.id.sync_button_view);
				break;

			default:
				throw new IllegalArgumentException("FavoriteAdapterUI hasn't the type : " + type);
		}
		// Every created view gets the layout mode, then wrap-width and match-height params, and a
		// dimension refresh only when the new layout is enabled.
		LayoutUtil.applyLayoutMode(leaf, layoutMode);
		leaf.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (FavoriteViewFactory.isNewLayoutEnabled()) {
			leaf.refreshDimens();
		}
		return leaf;
	}

	@Override
	public final int getItemCount()
	{
		return FavoriteViewType.values().length;
	}

	@Override
	public final View getView(FavoriteItem item, View convertView, ViewGroup parent)
	{
		View view;
		FavoriteViewType type = item.getViewType();
		// A convertView is reused as is, so the caller must hand back only a view of the same
		// type, or the casts in bindView fail.
		if ((view = convertView) == null) {
			view = this.createView(parent.getContext(), type);
		}
		// The tag is replaced before binding, so clicks on a reused view resolve to the new item
		// rather than the one it showed before.
		this.bindHolder(view, item);
		parent.getContext();
		FavoriteAdapter.bindView(view, item);
		view.setOnClickListener(this);
		view.setOnLongClickListener(this);
		view.setHapticFeedbackEnabled(type.hapticFeedback);
		return view;
	}

	/**
	 * Uses the ordinal, not viewTypeId, so reordering the enum constants changes these numbers.
	 */
	@Override
	public final int getItemViewType(FavoriteItem item)
	{
		return item.getViewType().ordinal();
	}

	/**
	 * Needs a bound view: getItem returns null for an untagged one, and this dereferences the
	 * result straight away.
	 */
	public final void setItemPosition(View view, int position)
	{
		FavoriteItem item = this.getItem(view);
		item.setPosition(position);
	}

	/**
	 * Returns null for a view with no tag, such as one never bound or already recycled.
	 */
	@Override
	public final FavoriteItem getItem(View view)
	{
		FavoriteViewTag holder = FavoriteAdapter.getHolder(view);
		return holder == null ? null : holder.item;
	}

	/**
	 * Like setItemPosition, this dereferences getItem's result and so needs a bound view.
	 */
	public final int getPosition(View view)
	{
		return this.getItem(view).position;
	}

	public final void bindHolder(View view, FavoriteItem item)
	{
		view.setTag(R.id.favorite_view_tag, new FavoriteViewTag(this, item));
	}

	/**
	 * Expects a view bound by getView. The tag is read before being cleared, and its item's type
	 * picks which model to drop. Button types hold no model and need nothing.
	 */
	@Override
	public final void recycleView(View view)
	{
		FavoriteViewTag holder = FavoriteAdapter.getHolder(view);
		view.setTag(R.id.favorite_view_tag, null);
		switch (holder.item.getViewType()) {
		case SINGLE_FAVORITE_VIEW_TYPE:
			((FavoriteThumbnailView) view).setModel((FavoriteItem) null);
			break;

		case SYNCED_FAVORITE_VIEW_TYPE:
			((FavoriteIconView2) view).setModel(null);
			break;

		case FOLDER_VIEW_TYPE:
			((FolderView) view).setFolder((FavoriteFolder) null);
			break;

		case PLUS_BUTTON_VIEW_TYPE:
			break;

		case RSS_BUTTON_VIEW_TYPE:
			break;

		case FEATURED_FAVORITE_VIEW_TYPE:
			break;

		case SYNC_BUTTON_VIEW_TYPE:
			break;

		}
	}

	@Override
	public final void onClick(View view)
	{
		if (this.listener != null) {
			FavoriteItem item = this.getItem(view);
			if (item != null) {
				this.listener.onItemClick(item);
			}
		}
	}

	/**
	 * Returns false, leaving the long click unconsumed, when there is no listener or the view is
	 * unbound.
	 */
	@Override
	public final boolean onLongClick(View view)
	{
		boolean result = false;
		if (this.listener == null) return result;
		FavoriteItem item = this.getItem(view);
		if (item != null) {
			result = this.listener.onItemLongClick(view, item);
		}
		return result;
	}
}
