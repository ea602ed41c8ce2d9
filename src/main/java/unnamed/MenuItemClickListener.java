/*
 * Implemented by users of a popup menu; the single method receives the clicked view.
 */
package unnamed;

import android.view.View;

/**
 * Told of a click on a popup menu's item; returns true when the menu is to close.
 */
public interface MenuItemClickListener {

    boolean onItemClick(View view);

}
