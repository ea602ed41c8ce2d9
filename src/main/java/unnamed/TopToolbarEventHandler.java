/*
 * Only expanded events do anything; an event with expanded false leaves the toolbar as it is. The
 * byte argument is not read.
 */
package unnamed;

import com.opera.android.bar.TopToolbarContainer;

/**
 * Shows the top toolbar again when a toolbar state event asks for the expanded toolbar.
 */
final class TopToolbarEventHandler {
    private final TopToolbarContainer toolbar;

    TopToolbarEventHandler(TopToolbarContainer toolbar, byte unused) {
        this.toolbar = toolbar;
    }

    @Subscribe
    public final void onToolbarState(ToolbarStateEvent event) {
        if (event.expanded) {
            toolbar.show();
        }
    }
}
