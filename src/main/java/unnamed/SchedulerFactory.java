package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Makes work schedulers.
 */
final class SchedulerFactory {
    private SchedulerFactory() {
    }

    static WorkScheduler fromExecutor(final ExecutorService executor) {
        return new WorkScheduler() {
            @Override
            public void execute(Runnable task) {
                executor.execute(task);
            }
        };
    }
}
