/*
 * Lists a folder's files; the static executor runs one task at a time, in submission order, on a
 * single thread.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Does the preloading work; it runs on {@link #backgroundExecutor}, one job at a time.
 */
public final class PreloadExecutor {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    /** The files in the folder, or none when it does not exist. */
    final List<File> load(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when the path is not a readable folder; either way the caller gets
        // a new list it may change.
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }
}
