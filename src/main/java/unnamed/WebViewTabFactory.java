/*
 * Builds WebviewBrowserView pages for the activity and container it was given. It also acts as its
 * own toolbar handler, storing the toolbar that attach hands it.
 */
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
    private WebviewBrowserView.Environment environment;

    WebViewTabFactory(ViewGroup container, BrowserActivity activity) {
        this.container = container;
        this.activity = activity;
    }

    @Override
    public ToolbarHandler getToolbarHandler() {
        return this;
    }

    /** Makes the pages that WebView renders, directly or through Turbo. */
    @Override
    public BrowserPage createPage(PageType pageType, BrowsingMode mode) {
        if (pageType.renderMode != RenderMode.Webview) {
            // Pages of any other render mode get null from this factory.
            return null;
        }
        // One Environment is made on first use and shared by every page this factory makes, so all
        // of them share its load observer, cookie setting and container.
        if (environment == null) {
            environment = new WebviewBrowserView.Environment();
            environment.activity = activity;
            environment.container = container;
        }
        return new WebviewBrowserView(activity, environment, pageType, mode);
    }

    @Override
    public void attach(TopToolbarContainer toolbar) {
        this.toolbar = toolbar;
    }
}
