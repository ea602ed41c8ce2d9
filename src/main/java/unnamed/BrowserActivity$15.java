/*
 * Clears the pending image path when the result flow is cancelled or returns any code other than
 * ResultCodes.SUCCESS. A success keeps the path.
 */
package unnamed;

final class BrowserActivity$15 implements ResultListener {

	public final void onCancelled()
	{
		BrowserActivity.clearPendingImagePath();
	}

	public final void onResult(int i)
    {
	    if (i != ResultCodes.SUCCESS)
            BrowserActivity.clearPendingImagePath();
    }
	
    BrowserActivity$15(BrowserActivity browseractivity)
    {
        activity = browseractivity;
    }

	final BrowserActivity activity;
}
