/*
 * Opens the tab gallery when the bottom bar's tabs button is clicked, passing true to
 * showTabGallery.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.BottomNavigationBarView;

/**
 * The tabs button of the bottom bar opens the tab gallery.
 */
public final class TabsClickHandler implements View.OnClickListener {
    private final BottomNavigationBarView bar;

    public TabsClickHandler(BottomNavigationBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        // Outside a BrowserActivity context the click does nothing.
        if (bar.getContext() instanceof BrowserActivity) {
            BrowserActivity.showTabGallery((BrowserActivity) bar.getContext(), true);
        }
    }
}
