/*
 * Menu item with one extra switch: whether its title shows under the icon.
 */
package unnamed;

import android.view.MenuItem;

/**
 * A menu item of a bottom bar, which can show its title under its icon.
 */
public interface BottomMenuItem extends MenuItem {
    void setShowTitle(boolean showTitle);
}
