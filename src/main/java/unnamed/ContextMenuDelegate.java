/*
 * Defines what a context menu popup asks of its owner: the items to list, a chance to cancel
 * before showing, and the id that was picked.
 */
package unnamed;

import java.util.List;

/**
 * Gives the items of a context menu and acts on the one selected.
 */
public interface ContextMenuDelegate {
    List<ContextMenuItem> getMenuItems();

    /** Called before the menu shows, with the menu so it can be cancelled. */
    void onPrepareMenu(Cancelable menu);

    /** Returns whether the selection was handled. */
    boolean onMenuItemSelected(int id);
}
