package unnamed;

import com.opera.android.bar.TopToolbarContainer;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.obml.MiniGLView;

/**
 * Makes OBML tabs, drawn by the shared GL view.
 */
final class ObmlTabFactory implements TabFactory, TabFactory.ToolbarHandler {
    final MiniGLView glView;
    final BrowserFragment fragment;
    final BrowserActivity activity;
    TopToolbarContainer toolbar;

    ObmlTabFactory(MiniGLView glView, BrowserFragment fragment, BrowserActivity activity) {
        this.glView = glView;
        this.fragment = fragment;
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
