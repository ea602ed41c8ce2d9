/*
 * Handles text submitted from the omnibar: input recognised as a URL is opened as a typed
 * navigation, and anything else is sent to search.
 */
package unnamed;

final class BrowserActivity$10 implements TextSubmitListener {

    public final void onSubmit(String s)
    {
        if (StringUtils.isUrl(s))
            activity.onUrlEntered(s, NavigationSource.Typed);
        else
            activity.omniBar.search(s);
    }
	
    BrowserActivity$10(BrowserActivity browseractivity)
    {
        activity = browseractivity;
    }

	final BrowserActivity activity;
}
