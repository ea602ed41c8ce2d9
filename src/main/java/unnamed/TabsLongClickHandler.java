/*
 * Shows the tabs menu when the bottom bar's tabs button is long-pressed.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.BottomNavigationBarView;

/**
 * A long press on the tabs button of the bottom bar lists the open tabs.
 */
public final class TabsLongClickHandler implements View.OnLongClickListener {
    private final BottomNavigationBarView bar;

    public TabsLongClickHandler(BottomNavigationBarView bar) {
        this.bar = bar;
    }

    @Override
    public boolean onLongClick(View v) {
        if (bar.getContext() instanceof BrowserActivity) {
            BrowserActivity.showTabsMenu((BrowserActivity) bar.getContext());
            // True consumes the long press; false, returned outside a BrowserActivity, leaves it
            // to other handlers.
            return true;
        }
        return false;
    }
}
