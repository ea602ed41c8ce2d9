/*
 * One-time thumbnail listener: it removes itself from the loader before refreshing the feed, so
 * later load events do not trigger another refresh.
 */
package unnamed;

final class BrowserActivity$22$1 implements ThumbnailListener {

    public final void onThumbnailsLoaded()
    {
        ThumbnailLoader.removeListener(this);
        BrowserActivity.refreshFeed();
    }

    BrowserActivity$22$1(BrowserActivity$22 browseractivity22)
    {
        owner = browseractivity22;
    }

    final BrowserActivity$22 owner;
}
