/*
 * Wraps a File used as a download target. Two paths are equal when their absolute paths are equal.
 * The optional requested folder is set only by callers.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * A file or folder a download is saved to, with the folder the user asked for, if any. Two paths
 * are equal when they name the same file.
 */
public final class FilePath {
    public final File file;
    /** The folder the user chose for the download, or null. */
    public FilePath requestedDirectory;

    public FilePath(File file) {
        this.file = file;
    }

    /**
     * With a null directory the name stays relative; resolve, getParent and getDirectory all leave
     * requestedDirectory null on the new path.
     */
    public static FilePath resolve(FilePath directory, String name) {
        return new FilePath(directory != null ? new File(directory.file, name) : new File(name));
    }

    public String getName() {
        return file.getName();
    }

    /**
     * Null when the file has no parent, such as a root or a bare name like "a.txt".
     */
    public FilePath getParent() {
        File parent = file.getParentFile();
        return parent != null ? new FilePath(parent) : null;
    }

    public FilePath getDirectory() {
        return getParent();
    }

    public FilePath getRequestedDirectory() {
        return requestedDirectory;
    }

    public boolean exists() {
        return file.exists();
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }

    /** Makes sure the folder exists, so that files can be saved in it. */
    public void refresh() {
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Absolute paths are compared without resolving dots or links, so "a" and "./a" differ,
        // while a relative and an absolute path to the same place can be equal.
        return o instanceof FilePath && file.getAbsolutePath().equals(((FilePath) o).file.getAbsolutePath());
    }

    /**
     * Uses the same absolute path as equals, so equal paths hash alike in sets and maps.
     */
    @Override
    public int hashCode() {
        return file.getAbsolutePath().hashCode();
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
