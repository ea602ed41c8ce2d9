/*
 * Focuses the omnibar search field, then shows the keyboard for whichever view now holds focus.
 */
package unnamed;

final class BrowserActivity$6 implements Runnable {

	public final void run()
	{
		activity.omniBar.getSearchField().requestFocus();
		ViewUtils.showKeyboard(activity.getCurrentFocus());
	}
	
	final BrowserActivity activity;
	
	BrowserActivity$6(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
