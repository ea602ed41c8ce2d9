/*
 * A SystemBarsHelper that hides and shows only by adding or clearing the window's FLAG_FULLSCREEN,
 * which covers the status bar alone.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * Before KitKat only the status bar can be hidden.
 */
final class LegacySystemBarsHelper extends SystemBarsHelper {
    LegacySystemBarsHelper(byte unused) {
    }

    @Override
    void hideBars(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    void showBars(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
