/*
 * Records each scroll change on the browser fragment, then forwards the new position and the
 * user-scroll flag to the current tab's scroll tracker.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

final class BrowserScrollListener extends ScrollListener {

	public final void onScrollChanged(int i, int j, boolean flag)
    {
        BrowserFragment browserfragment = fragment;
        browserfragment.scrollX = i;
        browserfragment.scrollY = j;
        browserfragment.scrollByUser = flag;
        // The current tab may be null; in that case only the fragment's fields are updated.
        Tab tab = BrowserFragment.currentTab();
        if (tab != null)
        {
            tab.getScrollTracker().update(browserfragment.scrollX, browserfragment.scrollY, browserfragment.scrollByUser);
        }
    }

	private final BrowserFragment fragment;
	
	BrowserScrollListener(BrowserFragment browserfragment)
	{
		fragment = browserfragment;
	}
}
