/*
 * An event carrying the shown OperaMenu, fixed in a final field at construction.
 */
package unnamed;

import com.opera.android.OperaMenu;

public class MenuShownEvent {
    public final OperaMenu menu;

    MenuShownEvent(OperaMenu menu) {
        this.menu = menu;
    }
}
