/*
 * Clock whose now() is SystemClock.elapsedRealtime(), in milliseconds since boot, including deep
 * sleep.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Clock on the time since boot, which does not jump when the wall clock is changed.
 */
final class Shuffler implements Clock {
    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
