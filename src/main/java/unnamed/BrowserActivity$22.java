/*
 * Refreshes the feed now if thumbnails are loaded; otherwise registers a one-time listener that
 * refreshes once they finish.
 */
package unnamed;

final class BrowserActivity$22 implements Runnable {

    public final void run()
    {
        if (ThumbnailLoader.isLoaded())
            BrowserActivity.refreshFeed();
        else
            ThumbnailLoader.addListener(new BrowserActivity$22$1(this));
    }

    BrowserActivity$22(BrowserActivity browseractivity)
    {
        activity = browseractivity;
    }

    final BrowserActivity activity;
}
