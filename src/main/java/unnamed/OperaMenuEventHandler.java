/*
 * Three @Subscribe handlers keep one OperaMenu and call its static refresh methods on it. The byte
 * constructor argument is ignored.
 */
package unnamed;

import com.opera.android.OperaMenu;

/**
 * Keeps the main menu up to date: tab changes refresh the forward and reload buttons, a
 * refresh the night mode, offline and ad block items and the data savings, and the night mode
 * item follows its setting.
 */
public final class OperaMenuEventHandler {
    private final OperaMenu menu;

    public OperaMenuEventHandler(OperaMenu menu, byte unused) {
        this.menu = menu;
    }

    @Subscribe
    public final void onTabEvent(TabEvent event) {
        // Events for tabs that are not active leave the menu untouched.
        if (event.active) {
            OperaMenu.refreshIfVisible(menu);
        }
    }

    @Subscribe
    public final void onRefresh(RefreshEvent event) {
        OperaMenu.refreshNightMode(menu);
        OperaMenu.refreshOfflineButton(menu);
        OperaMenu.refreshAdblockButton(menu);
        OperaMenu.refreshDataSavings(menu);
    }

    @Subscribe
    public final void onSettingChanged(PreferenceEvent event) {
        // Every other preference key is ignored. Comparing on the literal's side means a null key
        // simply does not match.
        if ("night_mode".equals(event.key)) {
            OperaMenu.refreshNightMode(menu);
        }
    }
}
