/*
 * Static helper that starts a task with its parameters on AsyncTask.THREAD_POOL_EXECUTOR instead
 * of the default serial executor.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Runs async tasks on the shared thread pool, so they do not wait behind each other.
 */
public final class AsyncTaskExecutor {
    private AsyncTaskExecutor() {
    }

    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
