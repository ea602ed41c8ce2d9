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

    @Override
    public void attach(TopToolbarContainer toolbar) {
        this.toolbar = toolbar;
    }
}
