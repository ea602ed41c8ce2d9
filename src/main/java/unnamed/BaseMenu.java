/*
 * MenuBuilder subclass with a paired update bracket; calls must be balanced, and endUpdate lets
 * change notices held back meanwhile go out.
 */
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;

/**
 * A menu whose listeners can be held back while several changes are made, and told once after.
 */
public class BaseMenu extends MenuBuilder {
    public BaseMenu(Context context) {
        super(context);
    }

    protected final void beginUpdate() {
        stopDispatchingItemsChanged();
    }

    protected final void endUpdate() {
        startDispatchingItemsChanged();
    }
}
