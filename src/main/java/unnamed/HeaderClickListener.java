/*
 * Click listener attached to the main menu's header.
 */
package unnamed;

import android.view.View;

import com.opera.android.OperaMenu;

/**
 * A tap on the main menu's header, which shows the data savings, opens the data savings
 * overview.
 */
public final class HeaderClickListener implements View.OnClickListener {
    private final OperaMenu menu;

    public HeaderClickListener(OperaMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing while the menu is disabled. Otherwise a dismiss event is posted for the
        // menu before the overview opens.
        if (menu.isEnabled()) {
            EventBus.post(new MenuDismissEvent());
            OperaMenu.showDataSavingsOverview();
        }
    }
}
