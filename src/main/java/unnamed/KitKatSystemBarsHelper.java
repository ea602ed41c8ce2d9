/*
 * Hides and restores the system bars by toggling immersive-sticky flags on the window's decor
 * view.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Uses immersive mode, where the bars come back for a while on a swipe from the edge.
 */
final class KitKatSystemBarsHelper extends SystemBarsHelper {
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    KitKatSystemBarsHelper(byte unused) {
    }

    @Override
    void hideBars(Window window) {
        View decor = window.getDecorView();
        // ORing keeps any other visibility flags that are already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | IMMERSIVE_FLAGS);
    }

    @Override
    void showBars(Window window) {
        View decor = window.getDecorView();
        // Clears only these four flags and leaves the others untouched; LAYOUT_STABLE is cleared
        // as well.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~IMMERSIVE_FLAGS);
    }
}
