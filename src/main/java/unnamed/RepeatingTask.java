/*
 * Runs execute() on the main thread once a second: schedule() posts the first run one second
 * later, and each run posts itself again while scheduled is still true.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Work run on the UI thread every second once scheduled, until it is cancelled.
 */
public abstract class RepeatingTask implements Runnable {
    private static final long INTERVAL_MS = 1000;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private boolean scheduled;

    protected abstract void execute();

    public final void schedule() {
        // Cancelling first keeps at most one post pending, so a second schedule() restarts the
        // one-second wait instead of doubling the rate.
        cancel();
        scheduled = true;
        HANDLER.postDelayed(this, INTERVAL_MS);
    }

    public final void cancel() {
        scheduled = false;
        HANDLER.removeCallbacks(this);
    }

    @Override
    public final void run() {
        execute();
        // A cancel() made inside execute() clears the flag first, so no new post is made.
        if (scheduled) {
            HANDLER.postDelayed(this, INTERVAL_MS);
        }
    }
}
