/*
 * Lists the kinds of grid views. FavoriteAdapter uses each constant's ordinal as the view type and
 * hapticFeedback for long presses.
 */
package unnamed;

public enum FavoriteViewType
{
	SINGLE_FAVORITE_VIEW_TYPE(true, 1),
	SYNCED_FAVORITE_VIEW_TYPE(true, 2),
	FOLDER_VIEW_TYPE(true, 3),
	PLUS_BUTTON_VIEW_TYPE(false, 4),
	RSS_BUTTON_VIEW_TYPE(true, 5),
	FEATURED_FAVORITE_VIEW_TYPE(true, 6),
	SYNC_BUTTON_VIEW_TYPE(false, 7);

	/**
	 * False only for the plus and sync buttons.
	 */
	public final boolean hapticFeedback;
	public final int viewTypeId;

	FavoriteViewType(boolean hapticFeedback, int viewTypeId)
	{
		this.hapticFeedback = hapticFeedback;
		this.viewTypeId = viewTypeId;
	}
}
