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
}
