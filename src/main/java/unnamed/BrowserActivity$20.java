package unnamed;

import com.opera.android.OmniBar;
import com.opera.android.bar.ActionBar;

/**
 * Adapter that exposes the activity's action bar, omnibar, tab state, fullscreen state and
 * enablement to the toolbar, reading each value fresh on every call.
 */
final class BrowserActivity$20 implements ToolbarHost {

	public final ActionBar getActionBar()
	{
		return activity.actionBar;
	}

	public final void onFavoriteClicked(FavoriteItem favoriteitem)
	{
		// A favorite click deselects the item and returns focus to the activity.
		favoriteitem.setSelected(false);
		activity.restoreFocus();
	}

	public final OmniBar getOmniBar()
	{
		return activity.omniBar;
	}

	public final boolean isPrivateMode()
	{
		boolean flag = true;
		// Private mode is judged only from the active tab's browsing mode, so an active tab must
		// exist.
		if (activity.tabManager.getActiveTab().getBrowsingMode() != BrowsingMode.Private)
			flag = false;
		return flag;
	}

	public final TabDelegate getBrowserHost()
	{
		return activity;
	}

	public final boolean isFullscreen()
	{
		return AppServices.isFullscreen(activity.getWindow());
	}

	public final boolean isEnabled()
	{
		return !AppServices.createLocationHelper().isDisabled();
	}

	final BrowserActivity activity;

	BrowserActivity$20(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
