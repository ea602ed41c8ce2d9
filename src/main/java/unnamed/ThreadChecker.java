/*
 * Wraps one static Handler on the main looper. The check family throws off the UI thread and
 * assertBackgroundThread throws on it; the post family queues work, runOnMainThread runs inline
 * when already there, and callOnMainThread blocks its caller until the UI thread has produced a
 * result.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The UI thread: checks that code runs on it (or off it) and posts work to it.
 */
public final class ThreadChecker {
    /**
     * Bound to the main looper, so everything posted here runs on the UI thread, whichever thread
     * posts it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ThreadChecker() {
    }

    public static boolean isMainThread() {
        // A background thread without a looper gets null here and so counts as off the UI thread.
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

    /** False when the main thread is shutting down and the runnable will not run. */
    public static boolean postDelayed(Runnable runnable, long delayMs) {
        return HANDLER.postDelayed(runnable, delayMs);
    }

    public static void runDelayed(Runnable runnable, long delayMs) {
        // The result of postDelayed is dropped here; call postDelayed to learn whether the
        // runnable was queued.
        HANDLER.postDelayed(runnable, delayMs);
    }

    public static void cancel(Runnable runnable) {
        // Removes only queued posts of this same runnable instance, delayed or not; a run already
        // in progress is unaffected.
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

    /**
     * Runs the callable on the UI thread and waits for its result; at once when already there.
     */
    public static Object callOnMainThread(MainThreadCallable callable) throws InterruptedException {
        if (isMainThread()) {
            return callable.call();
        }
        // The one-element array lets the lambda hand back its result, and the latch's countDown
        // and await make that write visible to this thread.
        Object[] result = new Object[1];
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        HANDLER.post(() -> {
            try {
                result[0] = callable.call();
            } finally {
                // Counting down in finally lets the waiting thread return null rather than wait
                // forever when call throws.
                done.countDown();
            }
        });
        // Blocks until the UI thread runs the callable; if the UI thread is itself waiting on this
        // thread, neither one proceeds.
        done.await();
        return result[0];
    }

    public static void runOnMain(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }
}
