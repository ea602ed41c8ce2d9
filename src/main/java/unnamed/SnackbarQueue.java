/*
 * Buffers snackbars in arrival order while no layout is set, and passes them straight to the
 * layout once one is set.
 */
package unnamed;

import com.opera.android.snackbar.SnackbarLayout;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Holds snackbars until the layout that shows them exists.
 */
public final class SnackbarQueue {
    final Queue<Snackbar> pending = new LinkedList<>();
    SnackbarLayout layout;

    final void show(String message, int durationMs, int actionText, SnackbarStyle style, ResultListener listener) {
        enqueue(new Snackbar(message, durationMs, actionText, style, listener));
    }

    final void enqueue(Snackbar snackbar) {
        // Without a layout the snackbar waits in pending. With a layout it is shown directly and
        // never enters pending.
        if (layout == null) {
            pending.offer(snackbar);
        } else {
            layout.show(snackbar);
        }
    }

    final void dismissAll() {
        // Pending snackbars are dropped without ever being shown, and then the layout clears
        // whatever it is showing.
        pending.clear();
        if (layout != null) {
            layout.dismissAll();
        }
    }

    /**
     * @param reason handed on to the snackbar's listener as its result
     */
    final void dismissCurrent(int reason) {
        // Does nothing while no layout is set, so the snackbars in pending are left untouched.
        if (layout != null) {
            layout.dismiss(reason);
        }
    }
}
