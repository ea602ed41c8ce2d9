/*
 * Locates the news cache folder under the app cache and empties it on demand; the folder itself is
 * kept.
 */
package unnamed;

import java.io.File;

/**
 * The news stored for reading offline, in the cache folder "news".
 */
public final class NewsCache {
    public static NewsCache getInstance() {
        return ServiceLocator.getNewsCache();
    }

    final File getDir() {
        return new File(ServiceLocator.getAppContext().getCacheDir(), "news");
    }

    public final void clear() {
        deleteContents(getDir());
    }

    /**
     * Deletes what a folder holds.
     */
    static void deleteContents(File dir) {
        // listFiles returns null when the path is not a folder or cannot be read, which ends the
        // walk quietly.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subfolders are emptied first, because File.delete fails on a folder that
                    // still holds files.
                    deleteContents(file);
                }
                file.delete();
            }
        }
    }
}
