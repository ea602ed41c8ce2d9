/*
 * Static helpers that resolve paths, make folders, read extensions, create unique cache files and
 * delete old cache files.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * File and path helpers.
 */
public final class FileUtils {
    /** Cache files older than this are removed when the cache is trimmed. */
    private static final long MAX_CACHE_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    private FileUtils() {
    }

    /** The canonical form of the file, or its absolute form when that cannot be had. */
    public static File resolve(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            return file.getAbsoluteFile();
        }
    }

    public static String canonicalPath(String path) {
        return resolve(new File(path)).getPath();
    }

    /**
     * True when the folder already exists or was just created; false when the path is a file or
     * creation fails.
     */
    public static boolean mkdirs(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    public static String toPath(File file) {
        return file != null ? file.getAbsolutePath() : null;
    }

    /** The part of the name after its last dot, or an empty string. */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /** A new, empty file in the folder whose name no other file there has; null on failure. */
    public static File createUniqueFile(File dir) {
        // Creates the folder first, because createTempFile needs it; the name is "page", then a
        // generated part, then ".obml".
        mkdirs(dir);
        try {
            return File.createTempFile("page", ".obml", dir);
        } catch (IOException e) {
            return null;
        }
    }

    /** Removes the files below the folder that have not changed for a week. */
    public static void trimCache(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a folder or cannot be read, and then nothing is
        // removed.
        if (files == null) {
            return;
        }
        // The cutoff is seven days (604800000 ms) before now; each nested call computes its own
        // now.
        long oldest = System.currentTimeMillis() - MAX_CACHE_AGE_MS;
        for (File file : files) {
            // Folders are descended into but never deleted, even when they end up empty.
            if (file.isDirectory()) {
                trimCache(file);
            } else if (file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}
