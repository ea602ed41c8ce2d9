/*
 * Holds one shared scheduler that posts each task to the main looper through a static Handler, and
 * hands it out from io().
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The schedulers that background work hands its steps to.
 */
final class WorkerSchedulers {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final WorkScheduler MAIN_THREAD = new WorkScheduler() {
        @Override
        public void execute(Runnable task) {
            // post only queues the task, so it runs later on the main thread and never inside
            // execute itself.
            MAIN.post(task);
        }
    };

    private WorkerSchedulers() {
    }

    /**
     * The UI thread: the steps of an upload read the app's settings and the stats session, which
     * are kept on it, while the worker's own thread waits.
     */
    static WorkScheduler io() {
        return MAIN_THREAD;
    }
}
