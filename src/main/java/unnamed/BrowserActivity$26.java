/*
 * Clears the tab's page-load callback only once the tab has stopped loading, so a load still in
 * progress keeps its callback.
 */
package unnamed;

final class BrowserActivity$26 implements Runnable {

    public final void run()
    {
        if (!tab.isLoading())
            tab.setPageLoadCallback((PageLoadCallback) null);
    }

    BrowserActivity$26(BrowserActivity browseractivity, Tab tab1)
    {
        activity = browseractivity;
        tab = tab1;
    }

	final BrowserActivity activity;
	final Tab tab;
}
