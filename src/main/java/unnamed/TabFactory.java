/*
 * Per-engine tab maker: it builds the page for a page type and browsing mode, and hands out the
 * toolbar handler that attaches its tabs to the top toolbar.
 */
package unnamed;

import com.opera.android.bar.TopToolbarContainer;

/**
 * Makes the tabs of one engine, and owns the part of the toolbar that those tabs use.
 */
public interface TabFactory {
    /**
     * Ties a factory's tabs to the top toolbar.
     */
    interface ToolbarHandler {
        void attach(TopToolbarContainer toolbar);
    }

    ToolbarHandler getToolbarHandler();

    /** A new page of the type for a tab, or null when this factory does not make it. */
    BrowserPage createPage(PageType pageType, BrowsingMode mode);
}
