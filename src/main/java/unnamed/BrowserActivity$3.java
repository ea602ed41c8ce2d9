/*
 * Keeps the activity's pageLoader field in step with the loader's attach and detach events,
 * setting it to null on detach.
 */
package unnamed;

final class BrowserActivity$3 implements PageLoaderListener {

	public final void onDetached()
	{
		activity.pageLoader = null;
	}

	public final void onAttached(PageLoader loader)
	{
		activity.pageLoader = loader;
	}
	
	BrowserActivity$3(BrowserActivity browseractivity)
    {
        activity = browseractivity;
    }

	final BrowserActivity activity;
}
