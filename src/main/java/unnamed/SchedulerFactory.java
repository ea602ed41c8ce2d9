/*
 * Adapts an RxJava scheduler or an executor service to the WorkScheduler interface. Each task is
 * passed straight through, with no queue of its own.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Makes work schedulers.
 */
final class SchedulerFactory {
    private SchedulerFactory() {
    }

    /**
     * Runs each task on the given rx scheduler.
     */
    static WorkScheduler from(final io.reactivex.Scheduler scheduler) {
        return new WorkScheduler() {
            @Override
            public void execute(Runnable task) {
                // scheduleDirect runs the task once, without delay, on the rx scheduler.
                scheduler.scheduleDirect(task);
            }
        };
    }

    /**
     * Tasks go to executor.execute; a standard executor that has been shut down rejects them with
     * RejectedExecutionException.
     */
    static WorkScheduler fromExecutor(final ExecutorService executor) {
        return new WorkScheduler() {
            @Override
            public void execute(Runnable task) {
                executor.execute(task);
            }
        };
    }
}
