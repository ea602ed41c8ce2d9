/*
 * Finds the older bookmarks by file name under the app's files directory and opens them for
 * reading; the caller owns the stream and must close it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Where the bookmarks of an earlier version of the app are stored: a file in the app's files.
 */
public final class BookmarkStorage {
    private final String fileName;

    public BookmarkStorage(String fileName) {
        this.fileName = fileName;
    }

    /** Opens the stored bookmarks; FileNotFoundException when there are none. */
    public InputStream openInput(Context context) throws IOException {
        return new FileInputStream(new File(context.getFilesDir(), fileName));
    }
}
