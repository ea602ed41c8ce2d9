/*
 * Runs the listing on whatever thread executes it, then posts the delivery through ThreadChecker
 * so the callback, and with it the preloader, is updated from the posted thread.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * Preloads the folder in the background and hands the result to the callback on the main thread.
 */
final class PreloadRunnable implements Runnable {
    private final PreloadExecutor executor;
    private final File dir;
    private final PreloadCallback callback;

    PreloadRunnable(PreloadExecutor executor, File dir, PreloadCallback callback) {
        this.executor = executor;
        this.dir = dir;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final List<File> files = executor.load(dir);
        // The list is handed over as is, not copied.
        ThreadChecker.post(() -> callback.onLoaded(files));
    }
}
