/*
 * Makes OBML pages for tabs and serves as its own toolbar handler. The first OBML page builds a
 * page manager on the shared GL view and a hidden text field in the web view container for text
 * input; later pages reuse both, so every OBML page shares one surface.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.opera.android.bar.TopToolbarContainer;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.obml.MiniGLView;
import com.opera.android.browser.obml.OBMLView;

/**
 * Makes OBML tabs, drawn by the shared GL view.
 */
final class ObmlTabFactory implements TabFactory, TabFactory.ToolbarHandler {
    final MiniGLView glView;
    final BrowserFragment fragment;
    final BrowserActivity activity;
    TopToolbarContainer toolbar;
    private ObmlPageManager pageManager;
    private TextInputOverlay textInput;

    ObmlTabFactory(MiniGLView glView, BrowserFragment fragment, BrowserActivity activity) {
        this.glView = glView;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public ToolbarHandler getToolbarHandler() {
        return this;
    }

    /** Makes an OBML page on the shared surface; pages of the web view engine are the other factory's. */
    @Override
    public BrowserPage createPage(PageType pageType, BrowsingMode mode) {
        if (pageType.renderMode != RenderMode.OBML) {
            // Null tells the caller this factory does not make pages of this type.
            return null;
        }
        // Made once, on the first OBML page; later calls reuse the manager and the overlay.
        if (pageManager == null) {
            // glView serves as the OBMLViewHost, so all pages draw on the same surface.
            pageManager = new ObmlPageManager(glView);
            EditText field = new EditText(activity);
            // Kept hidden; it is there to take text input for the overlay.
            field.setVisibility(View.GONE);
            fragment.webViewContainer.addView(field);
            textInput = new TextInputOverlay(field);
        }
        return new OBMLView(pageManager, textInput, mode);
    }

    @Override
    public void attach(TopToolbarContainer toolbar) {
        this.toolbar = toolbar;
    }
}
