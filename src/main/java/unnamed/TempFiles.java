/*
 * Resolves the app's cache subfolder "tmp" and empties it of plain files.
 */
package unnamed;

import java.io.File;

/**
 * Files kept only while the app runs, in the cache folder "tmp".
 */
final class TempFiles {
    private TempFiles() {
    }

    static File getDir() {
        return new File(ServiceLocator.getAppContext().getCacheDir(), "tmp");
    }

    /**
     * Deletes the temporary files; called when the activity stops.
     */
    static void cleanup() {
        // listFiles gives null when the folder does not exist or cannot be read, leaving nothing
        // to delete.
        File[] files = getDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders and their contents stay in place, and a failed delete is ignored.
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
