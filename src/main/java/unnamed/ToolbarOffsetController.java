/*
 * Package code writes offset directly. update asks the content container for a new layout only
 * when offset differs from the value it last applied.
 */
package unnamed;

/**
 * The room that the toolbars take from the page: tab bar, top toolbar and bottom bar.
 * The content container is laid out again when it changes.
 */
final class ToolbarOffsetController {
    private final BrowserActivity activity;
    int offset;
    /**
     * Starts at -1 so that the first update always lays out, even when offset is 0.
     */
    private int applied = -1;

    ToolbarOffsetController(BrowserActivity activity) {
        this.activity = activity;
    }

    final void update() {
        if (offset != applied) {
            applied = offset;
            android.view.ViewGroup container = activity.getContentContainer();
            // applied is updated even when the container is null, so the same offset does not
            // trigger a layout later.
            if (container != null) {
                container.requestLayout();
            }
        }
    }
}
