/*
 * Starts an AsyncTask on the framework's shared thread pool rather than its default serial
 * executor.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Runs async tasks on the shared pool, so they do not wait behind one another.
 */
final class TaskHelper {
    private TaskHelper() {
    }

    @SuppressWarnings("unchecked")
    static void runTask(AsyncTask task, Object[] params) {
        // A refused task's RejectedExecutionException propagates to the caller.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
