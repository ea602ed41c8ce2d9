/*
 * A click reaches onThrottledClick only if at least 500 ms of time since boot have passed since
 * the last click let through. Dropped clicks do not reset the timer. wrap and attach give any
 * plain listener the same throttle.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a click coming too soon after the one before, so a double tap does
 * not run an action twice.
 */
public abstract class ClickThrottle implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;
    /**
     * Starting at minus the interval lets the very first click pass even at uptime 0, since 0 -
     * (-500) = 500.
     */
    private long lastClick = -MIN_INTERVAL_MS;

    public abstract void onThrottledClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= MIN_INTERVAL_MS) {
            lastClick = now;
            onThrottledClick(view);
        }
    }

    /**
     * Each call makes a new throttle, so listeners wrapped separately keep separate timers.
     */
    public static View.OnClickListener wrap(final View.OnClickListener listener) {
        return new ClickThrottle() {
            @Override
            public void onThrottledClick(View view) {
                listener.onClick(view);
            }
        };
    }

    public static void attach(View view, View.OnClickListener listener) {
        view.setOnClickListener(wrap(listener));
    }
}
