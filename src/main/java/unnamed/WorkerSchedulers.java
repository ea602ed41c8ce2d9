package unnamed;

import java.util.concurrent.Executors;

/**
 * The schedulers that background work runs on.
 */
final class WorkerSchedulers {
    private static final WorkScheduler IO = SchedulerFactory.fromExecutor(Executors.newCachedThreadPool());

    private WorkerSchedulers() {
    }

    /** A pool of threads for blocking input and output. */
    static WorkScheduler io() {
        return IO;
    }
}
