/*
 * A subscriber for tab events. An event with a null tab is ignored. An active tab is bound to the
 * toolbar; for any other tab, only its edit time is refreshed. The byte argument is not read.
 */
package unnamed;

import com.opera.android.bar.CommentToolBar;

/**
 * Binds the comment toolbar to the active tab, and keeps its edit time when the tab changes.
 */
public final class ToolBarBindingHandler {
    private final CommentToolBar toolBar;

    public ToolBarBindingHandler(CommentToolBar toolBar, byte unused) {
        this.toolBar = toolBar;
    }

    @Subscribe
    public final void onTabEvent(TabEvent event) {
        if (event.tab == null) {
            return;
        }
        if (event.active) {
            CommentToolBar.bindItem(toolBar, event.tab);
        } else {
            CommentToolBar.refreshEditTime(toolBar, event.tab);
        }
    }
}
