/*
 * Offers thread checks and posts to the UI thread through a static main-looper Handler, plus a
 * runner that logs a RuntimeException instead of throwing it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Thread checks and posting to the UI thread.
 */
public final class ThreadUtils {
    private static final String TAG = "ThreadUtils";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static boolean isOnUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Throws when called on the UI thread. */
    public static void check() {
        // Unlike ThreadChecker.check, this one throws on the UI thread; checkOnUiThread below does
        // the opposite test.
        if (isOnUiThread()) {
            throw new IllegalStateException("Must not be called on the UI thread");
        }
    }

    /** Throws when called off the UI thread. */
    public static void checkOnUiThread() {
        if (!isOnUiThread()) {
            throw new IllegalStateException("Must be called on the UI thread");
        }
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postOnUiThread(Runnable runnable) {
        HANDLER.post(runnable);
    }

    /** Runs the task, logging instead of throwing what it throws. */
    public static void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (RuntimeException e) {
            Log.e(TAG, "Task failed", e);
        }
    }
}
