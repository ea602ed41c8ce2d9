/*
 * Relays a page's callbacks to its BrowserTabController, with one instance per page listened to.
 * It picks out the tab's pending page, the one loading to replace the page shown, by checking that
 * the pending page's listener is this very instance. For a pending page, progress is only
 * notified, its first committed navigation makes the tab commit it, and it keeps main-frame loads
 * it can render. Every other callback passes straight through to the tab.
 */
package unnamed;

/**
 * Listens to a tab's page and hands everything it reports to the tab.
 */
final class PageViewFactory implements TabControllerListener {
    private final BrowserTabController tab;

    PageViewFactory(BrowserTabController tab) {
        this.tab = tab;
    }

    @Override
    public Tab asTab() {
        // Returns the controller itself, which is a Tab.
        return tab;
    }

    /**
     * The tab drops progress while a page is pending, as that of the page it is leaving; the
     * pending page's own progress is the load the tab shows.
     */
    @Override
    public void setProgress(int progress, int max) {
        if (isPending()) {
            tab.notifyProgress(progress, max);
        } else {
            tab.setProgress(progress, max);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        tab.setLoading(loading);
    }

    @Override
    public void setSecurityLevel(int level) {
        tab.setSecurityLevel(level);
    }

    @Override
    public void onTitleChanged(String title) {
        tab.onTitleChanged(title);
    }

    @Override
    public void onUrlChanged(String url) {
        tab.onUrlChanged(url);
    }

    @Override
    public void onNavigationCommitted(int index, String url, String referrer, String origin, String title,
            boolean blockPrompts) {
        // The tab's pending page takes its place with its first navigation.
        if (isPending()) {
            // Runs before the tab's onNavigationCommitted, so the tab handles the navigation after
            // the pending page has already taken its place.
            tab.commitPendingPage();
        }
        tab.onNavigationCommitted(index, url, referrer, origin, title, blockPrompts);
    }

    @Override
    public void onDocumentLeft() {
        tab.onDocumentLeft();
    }

    @Override
    public void onScrollPercentChanged(float percent) {
        tab.onScrollPercentChanged(percent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url, String referrer, boolean isMainFrame,
            boolean fromUserGesture, boolean handleExternalResources, boolean isOverride) {
        // The tab's pending page was made for its load: a main frame it can show is its own to load.
        if (isMainFrame && isPending()
                && tab.resolvePageType(url).renderMode == tab.pendingPage.getPageType().renderMode) {
            // False lets the pending page load the URL itself. A URL resolving to OBML while a
            // webview page is pending goes on to the tab's own check below.
            return false;
        }
        return tab.shouldOverrideUrlLoading(url, referrer, isMainFrame, fromUserGesture, handleExternalResources,
                isOverride);
    }

    @Override
    public boolean showAlert(ExternalRequest request, String domain, String address) {
        return tab.showAlert(request, domain, address);
    }

    @Override
    public boolean showConfirm(ExternalRequest request, String domain, String address) {
        return tab.showConfirm(request, domain, address);
    }

    @Override
    public boolean showPrompt(ExternalRequest request, String domain, String address, String certificate) {
        return tab.showPrompt(request, domain, address, certificate);
    }

    @Override
    public void showDialog(DialogProvider dialog) {
        tab.showDialog(dialog);
    }

    @Override
    public void showController(ControllerSettings settings) {
        tab.showController(settings);
    }

    @Override
    public void requestFile(FileRequestType type, boolean multiple, FileChooserCallback callback) {
        tab.requestFile(type, multiple, callback);
    }

    private boolean isPending() {
        // True only when the tab has a pending page and this instance is its listener. The shown
        // page's factory therefore answers false even while another page is pending.
        return tab.pendingPage != null && tab.pendingPage.getListener() == this;
    }
}
