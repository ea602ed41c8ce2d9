/*
 * get creates one Timer backed by a main-looper Handler, under the class lock, and returns that
 * same instance from then on.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The shared timer on the main thread.
 */
final class Timers {
    private static Timer instance;

    private Timers() {
    }

    static synchronized Timer get() {
        if (instance == null) {
            // The main looper is used, so tasks run on the UI thread no matter which thread first
            // calls get.
            final Handler handler = new Handler(Looper.getMainLooper());
            instance = new Timer() {
                @Override
                public void post(Runnable task) {
                    handler.post(task);
                }

                @Override
                public void postDelayed(Runnable task, long delayMs) {
                    handler.postDelayed(task, delayMs);
                }

                @Override
                public void cancel(Runnable task) {
                    // removeCallbacks removes every pending post of this Runnable, not only the
                    // latest one.
                    handler.removeCallbacks(task);
                }
            };
        }
        return instance;
    }
}
