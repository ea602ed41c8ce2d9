package unnamed;

import android.view.ViewGroup;

import com.opera.android.bar.TopToolbarContainer;

/**
 * Makes web view tabs, shown in the web view container.
 */
final class WebViewTabFactory implements TabFactory, TabFactory.ToolbarHandler {
    final ViewGroup container;
    final BrowserActivity activity;
    TopToolbarContainer toolbar;

    WebViewTabFactory(ViewGroup container, BrowserActivity activity) {
        this.container = container;
        this.activity = activity;
    }

    @Override
    public ToolbarHandler getToolbarHandler() {
        return this;
    }

    /** The tree holds no page of the web view engine (README); the OBML factory makes them all. */
    @Override
    public BrowserPage createPage(PageType pageType, BrowsingMode mode) {
        return null;
    }

    @Override
    public void attach(TopToolbarContainer toolbar) {
        this.toolbar = toolbar;
    }
}
