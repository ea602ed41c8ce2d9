package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The UI thread: checks that code runs on it (or off it) and posts work to it.
 */
public final class ThreadChecker {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ThreadChecker() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Throws when called off the UI thread. */
    public static void check() {
        if (!isMainThread()) {
            throw new IllegalStateException("Must be called on the UI thread");
        }
    }

    public static void checkMainThread() {
        check();
    }

    public static void checkOnMainThread() {
        check();
    }

    public static void checkOnUiThread() {
        check();
    }

    public static void checkUiThread() {
        check();
    }

    public static void checkThread() {
        check();
    }

    public static void assertMainThread() {
        check();
    }

    /** Throws when called on the UI thread. */
    public static void assertBackgroundThread() {
        if (isMainThread()) {
            throw new IllegalStateException("Must not be called on the UI thread");
        }
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void execute(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        HANDLER.postDelayed(runnable, delayMs);
    }

    public static void runDelayed(Runnable runnable, long delayMs) {
        HANDLER.postDelayed(runnable, delayMs);
    }

    public static void cancel(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    /** Runs at once on the UI thread, else posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void runOnMain(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }
}
