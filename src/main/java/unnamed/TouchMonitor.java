/*
 * There are two shared instances, and commit measures the gap from the time of the last update.
 * For example, update at 100 then commit, update at 250 then commit gives a longest gap of 150 and
 * a count of 2.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Measures how long touch events take to dispatch: update marks the end of an event's dispatch,
 * commit takes it into the count and the longest gap between dispatches.
 */
public final class TouchMonitor {
    public static final TouchMonitor primary = new TouchMonitor();
    public static final TouchMonitor secondary = new TouchMonitor();
    private long pendingTime;
    public long lastTime;
    public long longestGap;
    public int count;

    public void update() {
        pendingTime = SystemClock.uptimeMillis();
    }

    public void commit() {
        // A lastTime of 0 means nothing has been committed yet, so the first commit records no
        // gap.
        if (lastTime != 0) {
            longestGap = Math.max(longestGap, pendingTime - lastTime);
        }
        lastTime = pendingTime;
        count++;
    }
}
