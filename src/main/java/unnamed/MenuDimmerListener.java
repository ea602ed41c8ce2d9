/*
 * Holds the activity and closes its menu on every dimmer click, whichever dimmer it is.
 */
package unnamed;

import com.opera.android.Dimmer;

/**
 * A tap on the dimmer behind the main menu closes the menu.
 */
final class MenuDimmerListener implements DimmerListener {
    private final BrowserActivity activity;

    MenuDimmerListener(BrowserActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onDimmerClick(Dimmer dimmer) {
        activity.closeMenu();
    }
}
