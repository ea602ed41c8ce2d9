/*
 * Forwards the long press to the bar and returns its answer, which tells the view whether the long
 * press was handled.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.BottomNavigationBarView;

/**
 * A long press on the back button of the bottom bar shows the tab's history.
 */
public final class PrimaryLongClickHandler implements View.OnLongClickListener {
    private final BottomNavigationBarView bar;

    public PrimaryLongClickHandler(BottomNavigationBarView bar) {
        this.bar = bar;
    }

    @Override
    public boolean onLongClick(View v) {
        return bar.onBackLongClick();
    }
}
