/*
 * Holds the client and the URL; when the result arrives, a null or false result updates the
 * client's tab state, and true does nothing.
 */
package unnamed;

/**
 * Told whether an app took a link the page opened; when none did, the tab shows that the link
 * could not be opened.
 */
final class UrlLaunchCallback implements Callback<Boolean> {
    final WebviewBrowserClient owner;
    final String url;

    UrlLaunchCallback(WebviewBrowserClient owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void accept(Boolean launched) {
        // null counts as not launched, so a missing answer also marks the tab.
        if (launched == null || !launched) {
            PageLoadObserver.updateState(owner.tab, true);
        }
    }
}
