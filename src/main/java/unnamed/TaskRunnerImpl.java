/*
 * Builds the app-wide scheduler over the shared executor, which creates that pool on first use.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

/**
 * The app-wide task runner; its scheduler runs work on the shared thread pool.
 */
final class TaskRunnerImpl extends TaskRunner {
    TaskRunnerImpl(ThreadPools threadPools) {
        this.scheduler = Schedulers.from(threadPools.getExecutor());
    }
}
