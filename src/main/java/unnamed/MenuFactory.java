/*
 * Keeps a window, an enabled flag and one pending request in package fields that other code sets.
 * runWithWindow runs a request at once only when the window is set and enabled, and otherwise
 * stores it. applyPending takes the stored request and runs it.
 */
package unnamed;

import android.view.Window;

/**
 * Holds the activity's window for the sheets and menus that need it; a request that comes while
 * there is no window waits until one is set.
 */
public final class MenuFactory {
    Window window;
    boolean enabled;
    Runnable pending;

    /**
     * Runs the request now if the window is there, else once it is set.
     */
    public final void runWithWindow(Runnable request) {
        if (window != null && enabled) {
            request.run();
        } else {
            // Only one request waits at a time; a newer one replaces the older.
            pending = request;
        }
    }


    /**
     * Runs the waiting request, if any; it is dropped when there is still no window.
     */
    final void applyPending() {
        Runnable request = pending;
        // Cleared before running, so the request runs at most once even if it calls back into this
        // object.
        pending = null;
        if (request != null && window != null) {
            request.run();
        }
    }
}
