/*
 * A click listener tied to one bottom bar that asks the bar's activity to show its menu.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.BottomNavigationBarView;

/**
 * The menu button of the bottom bar opens the main menu of its activity.
 */
public final class MenuClickHandler implements View.OnClickListener {
    private final BottomNavigationBarView bar;

    public MenuClickHandler(BottomNavigationBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        // When the bar's context is not itself a BrowserActivity, the click does nothing.
        if (bar.getContext() instanceof BrowserActivity) {
            ((BrowserActivity) bar.getContext()).showOperaMenu();
        }
    }
}
