/*
 * Closes the menu when the location helper asks for it, then refreshes the progress bar for the
 * captured tab.
 */
package unnamed;

final class BrowserActivity$14 implements Runnable {

	public final void run()
	{
		if (AppServices.createLocationHelper().shouldCloseMenu())
			activity.closeMenu();
		BrowserActivity.updateProgressBarForTab(activity, tab);
	}

	final BrowserActivity activity;
	final Tab tab;

	BrowserActivity$14(BrowserActivity browseractivity, Tab tab1)
	{
		activity = browseractivity;
		tab = tab1;
	}
}
