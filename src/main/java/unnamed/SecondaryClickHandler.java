/*
 * Sends every click, whichever view it came from, to the bar it was built with; the bar decides
 * what the toggle does.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.BottomNavigationBarView;

/**
 * The secondary button of the bottom bar turns fullscreen on and off.
 */
public final class SecondaryClickHandler implements View.OnClickListener {
    private final BottomNavigationBarView bar;

    public SecondaryClickHandler(BottomNavigationBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.onFullscreenClick();
    }
}
