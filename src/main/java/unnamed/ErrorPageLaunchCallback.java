/*
 * Receives the outcome of trying an app for the link of a failed load.
 */
package unnamed;

/**
 * Told whether an app took the link of a failed load; when none did, the tab shows the load as
 * failed.
 */
final class ErrorPageLaunchCallback implements Callback<Boolean> {
    final WebviewBrowserClient owner;

    ErrorPageLaunchCallback(WebviewBrowserClient owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Boolean launched) {
        // A null result counts as not launched. The tab then gets the unsupported-scheme error
        // code before its state is updated.
        if (launched == null || !launched) {
            owner.tab.errorCode = WebviewBrowserClient.ERROR_UNSUPPORTED_SCHEME;
            PageLoadObserver.updateState(owner.tab, true);
        }
    }
}
