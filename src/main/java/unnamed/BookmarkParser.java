/*
 * Reads raw stored entries of one folder: parse walks every file and hands its name and bytes to
 * the listener, and readEntry fetches one by key; both use the same whole-file read.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the data entries stored in one folder of data files, each a file under its key.
 */
final class BookmarkParser {
    private final BookmarkFile folder;

    BookmarkParser(BookmarkFile folder) {
        this.folder = folder;
    }

    /** Reports every entry of the folder to the listener. */
    void parse(Context context, BookmarkParseListener listener) throws IOException {
        File[] files = folder.getDirectory(context).listFiles();
        // listFiles gives null when the folder is missing or is not a directory, so nothing is
        // reported.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders are skipped; files come in the order listFiles returns them, which is not
            // sorted.
            if (file.isFile()) {
                listener.onBookmarkData(folder, file.getName(), read(file));
            }
        }
    }

    /** The data stored under the key. */
    byte[] readEntry(Context context, String key) throws IOException {
        // A missing key ends in FileNotFoundException from the stream.
        return read(new File(folder.getDirectory(context), key));
    }

    private static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Copies in 4 KB chunks until end of file; try-with-resources closes the stream even
            // when a read fails.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }
}
