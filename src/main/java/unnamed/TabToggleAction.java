/*
 * Toggles the browser fragment between expanded and collapsed.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

final class TabToggleAction implements ToggleAction {
	
	public final void toggle()
	{
		BrowserFragment browserfragment = activity.getBrowserFragment();
		// Expanding sets expandRequested and expanded directly, tells the optional expand
		// listener, and then notifies through the static notifyExpandChanged. Collapsing delegates
		// to setExpanded(false).
		if (!(browserfragment).expanded)
		{
			if (!browserfragment.expanded)
			{
				browserfragment.expandRequested = true;
				browserfragment.expanded = true;
				if (browserfragment.expandListener != null)
				{
					browserfragment.expandListener.onExpandChanged(true);
				}
				BrowserFragment.notifyExpandChanged(browserfragment.expanded);
			}
		} else
		{
			browserfragment.setExpanded(false);
		}
	}

	private final BrowserActivity activity;
	
	TabToggleAction(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
