/*
 * Static state. Until init runs, setForcedVisible does nothing; after that, each real change posts
 * a ToolbarStateEvent. release clears both flags.
 */
package unnamed;

/**
 * Whether the toolbars are kept on screen, whatever the page scrolls; a menu or the tab
 * gallery forces them visible.
 */
final class ToolbarVisibility {
    private static boolean initialized;
    private static boolean forcedVisible;

    private ToolbarVisibility() {
    }

    static void init() {
        initialized = true;
        forcedVisible = false;
    }

    static void release() {
        initialized = false;
        forcedVisible = false;
    }

    static void setForcedVisible(boolean visible) {
        // Calling again with the same value posts nothing.
        if (initialized && forcedVisible != visible) {
            forcedVisible = visible;
            EventDispatcher.post(new ToolbarStateEvent(visible));
        }
    }
}
