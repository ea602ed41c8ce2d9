/*
 * Keeps the activity and looks up its BrowserFragment on every click instead of caching it.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

import android.view.View;

/**
 * The overlay shown in fullscreen: a tap on it leaves fullscreen.
 */
final class OverlayClickListener implements View.OnClickListener {
    private final BrowserActivity activity;

    OverlayClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BrowserFragment fragment = activity.getBrowserFragment();
        // With no fragment, or a fragment not in fullscreen, the tap does nothing.
        if (fragment != null && fragment.fullscreen) {
            fragment.setFullscreen(false);
        }
    }
}
