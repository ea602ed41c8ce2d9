/*
 * Forwards a click to the bar's back handler; the clicked view is ignored, so one instance may
 * serve any view.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.BottomNavigationBarView;

/**
 * The back button of the bottom bar.
 */
public final class PrimaryClickHandler implements View.OnClickListener {
    private final BottomNavigationBarView bar;

    public PrimaryClickHandler(BottomNavigationBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.onBackClick();
    }
}
