/*
 * Once a page load completes, opens a new tab in the loaded tab's browsing mode, then shows a
 * snackbar 100 ms later through the action bar's handler.
 */
package unnamed;

final class BrowserActivity$13 implements PageLoadCallback {

	public final void onPageLoaded(LoadResult loadresult)
	{
		BrowsingMode browsingmode = tab.getBrowsingMode();
		activity.openNewTab(browsingmode, tab);
		activity.actionBar.postDelayed(new BrowserActivity$13$1(this), 100L);
	}

	final BrowserActivity activity;
	final Tab tab;

	BrowserActivity$13(BrowserActivity browseractivity, Tab tab1)
	{
		activity = browseractivity;
		tab = tab1;
	}
}
