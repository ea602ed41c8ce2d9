/*
 * Runs onTick on the main thread after a fixed delay; each schedule restarts the countdown and
 * cancel drops it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks once the timeout has passed, unless it is cancelled first.
 */
abstract class IdleTimer {
    private final long timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field because each method reference is a new object, and removeCallbacks only
     * matches the exact instance that was posted.
     */
    private final Runnable tick = this::onTick;

    IdleTimer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    abstract void onTick();

    /** Starts the timeout over. */
    final void schedule() {
        // Removing first keeps at most one tick pending.
        this.handler.removeCallbacks(this.tick);
        this.handler.postDelayed(this.tick, this.timeoutMillis);
    }

    final void cancel() {
        this.handler.removeCallbacks(this.tick);
    }
}
