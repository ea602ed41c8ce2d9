/*
 * Wraps a capture callback: a non-null result is stored on the tab first, then the result, null
 * included, is passed on to the optional callback.
 */
package unnamed;

/**
 * Stores a captured thumbnail with its tab before handing it to the one who asked, if anyone.
 */
final class ThumbnailCallbackWrapper implements PageLoadCallback {
    private final BrowserTabController tab;
    private final PageLoadCallback callback;

    ThumbnailCallbackWrapper(BrowserTabController tab, PageLoadCallback callback) {
        this.tab = tab;
        this.callback = callback;
    }

    @Override
    public void onPageLoaded(LoadResult result) {
        if (result != null) {
            tab.storeThumbnail(result);
        }
        // With no callback, only the storing happens.
        if (callback != null) {
            callback.onCaptured(result);
        }
    }
}
