/*
 * Parses a bookmark file and passes each record, a key with its bytes, to the sink given to
 * runImport, returning SUCCESS or FAILED. The parser calls back onBookmarkData, which forwards to
 * the listener stored only for the length of one import.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class BookmarkDataImporter implements BookmarkParseListener, ImportCallback {
    private final BookmarkFile bookmarkFile;
    private BookmarkDataListener listener;

    public BookmarkDataImporter(BookmarkFile bookmarkFile) {
        this.bookmarkFile = bookmarkFile;
    }

    private int importBookmarks(Context context, BookmarkDataListener listener) {
        this.listener = listener;

        try {
            BookmarkParser parser = new BookmarkParser(this.bookmarkFile);
            parser.parse(context, this);
            this.listener = null;
            return ImportResult.SUCCESS;
        } catch (IOException e) {
            this.listener = null;
            return ImportResult.FAILED;
        } finally {
            // The listener is cleared on every exit path. An IOException gives FAILED, and other
            // exceptions propagate after the clearing.
            this.listener = null;
        }

    }

    @Override
    public final int runImport(Context context, ImportSink sink) {
        // The sink must be a BookmarkDataListener; any other type throws ClassCastException.
        return this.importBookmarks(context, (BookmarkDataListener) sink);
    }

    @Override
    public final void onBookmarkData(BookmarkFile file, String key, byte[] data) {
        this.listener.onBookmarkData(file, key, data);
    }
}
