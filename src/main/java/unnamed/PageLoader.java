/*
 * A single-thread executor runs tasks in submission order. The synchronized methods guard current,
 * which holds the last task submitted.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;

/**
 * Runs the work of the Facebook page and its notifications off the UI thread, one task at a time;
 * cancel stops the task under way.
 */
public class PageLoader {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Future<?> current;

    /** Runs the action with the notification preferences on the loader's thread. */
    public final synchronized void withPreferences(Consumer<SharedPreferences> action) {
        // The preferences are opened on the calling thread; only the action runs on the executor.
        SharedPreferences prefs = ServiceLocator.getAppContext()
                .getSharedPreferences("facebook_notifications", Context.MODE_PRIVATE);
        // Each call replaces current, so cancel reaches only the newest task, and earlier queued
        // tasks still run.
        current = executor.submit(() -> action.accept(prefs));
    }

    public final synchronized void cancel() {
        if (current != null) {
            // cancel(true) interrupts the task if it is running, and a task that has not started
            // yet will not run.
            current.cancel(true);
            current = null;
        }
    }
}
