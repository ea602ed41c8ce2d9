/*
 * Runs doWork on the shared AsyncTask thread pool, then posts the result to the main looper, where
 * onResult runs. Only IOException is caught and becomes the result object, so onResult has to
 * check the type. Any other exception ends the background run with no callback.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Work that runs on a background thread and hands its result, or the IOException it threw, back
 * on the main thread. Subclasses override doWork or doInBackground for the work, and onResult or
 * onPostExecute for the result.
 */
public abstract class BackgroundTask {
    private static final Executor EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;

    /**
     * Bound to the main looper at construction, so a task can be built on any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void start() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = doWork();
                } catch (IOException e) {
                    result = e;
                }
                // Copied into a final local so the inner Runnable can capture it.
                final Object finalResult = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(finalResult);
                    }
                });
            }
        });
    }

    protected Object doWork() throws IOException {
        return doInBackground();
    }

    protected Object doInBackground() throws IOException {
        return null;
    }

    protected void onResult(Object result) {
        onPostExecute(result);
    }

    protected void onPostExecute(Object result) {
    }
}
