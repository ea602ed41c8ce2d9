/*
 * Starts an AsyncTask on the shared pool and turns a refusal into a false result instead of an
 * exception.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.RejectedExecutionException;

/**
 * Starts async tasks on the shared pool.
 */
final class TaskUtils {
    private TaskUtils() {
    }

    /**
     * Returns false when the pool refused the task.
     */
    @SafeVarargs
    static <P> boolean execute(AsyncTask<P, ?, ?> task, P... params) {
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            return true;
        } catch (RejectedExecutionException e) {
            // Only rejection is caught; any other exception from starting the task still
            // propagates.
            return false;
        }
    }
}
