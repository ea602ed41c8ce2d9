/*
 * Implementations define how tasks are run and cancelled. The default TimeUnit overload converts
 * the delay to milliseconds and returns a handle for the task.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks later on its thread.
 */
public interface Timer {
    void post(Runnable task);

    void postDelayed(Runnable task, long delayMs);

    void cancel(Runnable task);

    /** Runs the task after the delay; the handle cancels it. */
    default ScheduledTask postDelayed(final Runnable task, long delay, TimeUnit unit) {
        postDelayed(task, unit.toMillis(delay));
        // The handle cancels by the task object, through whatever cancel the implementation
        // provides.
        return () -> cancel(task);
    }
}
