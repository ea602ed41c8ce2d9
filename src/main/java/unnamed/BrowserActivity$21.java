/*
 * When the comment toolbar closes, closes the activity menu and any visible find-in-page bar.
 */
package unnamed;

final class BrowserActivity$21 implements CommentToolBarCallback {

	public final void onClose()
	{
		activity.closeMenu();
		activity.closeFindInPageIfVisible();
	}
	
	BrowserActivity$21(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
	
	final BrowserActivity activity;
}
