/*
 * Runnable that deletes leftover temporary files through TempFiles.cleanup when it runs.
 */
package unnamed;

import android.content.Context;

/**
 * Startup work that can wait until the browser shows: the temporary files of the last run are
 * removed.
 */
public final class DeferredStartupTask implements Runnable {
    private final Context context;

    public DeferredStartupTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        TempFiles.cleanup();
    }
}
