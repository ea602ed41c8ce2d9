/*
 * A menu that allows at most five items, turns on the title for each added BottomMenuItem and
 * rejects submenus.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public final class BottomNavigationMenu extends BaseMenu {

    private static final int MAX_ITEM_COUNT = 5;

    public BottomNavigationMenu(Context context) {
        super(context);
    }

    @Override
    protected final MenuItem addInternal(int groupId, int itemId, int order, CharSequence title) {
        // Checked before adding: with five items, size() + 1 is 6, so the sixth add throws and the
        // menu is left unchanged.
        if (size() + 1 > MAX_ITEM_COUNT) {
            throw new IllegalArgumentException("Maximum number of items supported by " +
                    "BottomNavigationView is " + MAX_ITEM_COUNT + ". " +
                    "Limit can be checked with BottomNavigationView#getMaxItemCount()");
        }
        beginUpdate();
        MenuItem item = super.addInternal(groupId, itemId, order, title);
        // Items of any other type are returned without the title setting.
        if (item instanceof BottomMenuItem) {
            BottomMenuItem bottomMenuItem = ((BottomMenuItem) item);
            bottomMenuItem.setShowTitle(true);
        }
        endUpdate();
        return item;
    }

    @Override
    public final SubMenu addSubMenu(int group, int id, int order, CharSequence title) {
        throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
    }
}
