/*
 * Tracks a running flag that clears itself after a timeout, calling onChange only when the flag
 * flips. start arms or re-arms the timer, while onTimeout and cancel end the run.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

final class DelayedTask {
    private final TaskScheduler scheduler;

    private final Runnable onChange;

    private ScheduledTask pendingTask;

    boolean running;

    DelayedTask(TaskScheduler scheduler, Runnable onChange, boolean startRunning) {
        this.running = startRunning;
        this.scheduler = scheduler;
        this.onChange = onChange;
    }

    final void cancel() {
        if (pendingTask != null) {
            pendingTask.cancel();
        }

        // Ends the run at once, so onChange fires if the task was running.
        onTimeout();
    }

    final void start(long timeoutMillis) {
        boolean wasRunning = running;
        running = true;

        if (pendingTask != null) {
            pendingTask.cancel();
        }

        // Restarting while running only moves the deadline. Example: start(500), then start(500)
        // 300 ms later, fires onChange once at the first call and once at 800 ms.
        pendingTask = scheduler.postDelayed(this::onTimeout, timeoutMillis, TimeUnit.MILLISECONDS);

        if (!wasRunning) {
            onChange.run();
        }
    }

    final void onTimeout() {
        boolean oldValue = running;
        running = false;

        if (oldValue) {
            onChange.run();
        }
    }
}
