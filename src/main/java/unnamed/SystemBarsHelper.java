/*
 * The flag changes and a subclass hook runs only when a window is set and the state actually
 * changes, so repeated enter or exit calls do nothing.
 */
package unnamed;

import android.view.Window;

/**
 * Hides and restores the system bars for fullscreen.
 */
public abstract class SystemBarsHelper {
    public Window window;
    boolean fullscreen;

    public final boolean isFullscreen() {
        return fullscreen;
    }

    public final void enterFullscreen() {
        if (window != null && !fullscreen) {
            fullscreen = true;
            hideBars(window);
        }
    }

    public final void exitFullscreen() {
        if (window != null && fullscreen) {
            fullscreen = false;
            showBars(window);
        }
    }

    /**
     * Brings the system bars back, as when fullscreen ends.
     */
    public final void restore() {
        exitFullscreen();
    }

    /**
     * The hooks are package-private, so subclasses must live in this package.
     */
    abstract void hideBars(Window window);

    abstract void showBars(Window window);
}
