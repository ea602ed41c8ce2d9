/*
 * Loads the cache folder's files newest first by modification time, then keeps the list in
 * most-recently-used order: add moves a file to the front, and trim deletes files past the limit
 * from the back.
 */
package unnamed;

import com.opera.android.notifications.FacebookThumbnailDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The downloaded thumbnail files, most recently used first. It starts from the files already in
 * the cache folder; past the limit the least recently used file is deleted.
 */
public final class ThumbCache {
    private static final int MAX_FILES = 100;
    public final List<File> entries = new ArrayList<>();

    public ThumbCache() {
        // listFiles gives null when the folder is missing or unreadable, leaving the list empty.
        File[] files = FacebookThumbnailDownloader.getCacheDir2().listFiles();
        if (files != null) {
            entries.addAll(Arrays.asList(files));
            Collections.sort(entries, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            trim();
        }
    }

    public void add(File file) {
        // File equality compares paths, so adding a file again moves it rather than duplicating
        // it.
        entries.remove(file);
        entries.add(0, file);
        trim();
    }

    private void trim() {
        while (entries.size() > MAX_FILES) {
            // With 100 entries, adding a new file makes 101, so the last, least recently used file
            // is dropped and deleted on disk.
            entries.remove(entries.size() - 1).delete();
        }
    }
}
