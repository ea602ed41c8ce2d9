/*
 * Reads the single entry named by the sync key from a bookmark file and passes it to the sink
 * given to runImport. An IOException while reading yields FAILED instead of SUCCESS.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class BookmarkEntryImporter implements ImportCallback {
    private final String syncKey;
    private final BookmarkFile bookmarkFile;
    private BookmarkDataListener listener;

    public BookmarkEntryImporter(BookmarkFile bookmarkFile, String syncKey) {
        this.bookmarkFile = bookmarkFile;
        this.syncKey = syncKey;
    }

    private int importEntry(Context context, BookmarkDataListener listener) {
        this.listener = listener;

        try {
            BookmarkParser parser = new BookmarkParser(this.bookmarkFile);
            // The listener is called only after readEntry returns, so a failed read delivers
            // nothing.
            this.listener.onBookmarkData(this.bookmarkFile, this.syncKey, parser.readEntry(context, this.syncKey));
            this.listener = null;
            return ImportResult.SUCCESS;
        } catch (IOException e) {
            this.listener = null;
            return ImportResult.FAILED;
        } finally {
            this.listener = null;
        }

    }

    @Override
    public final int runImport(Context context, ImportSink sink) {
        // The sink must be a BookmarkDataListener or the cast throws.
        return this.importEntry(context, (BookmarkDataListener)sink);
    }
}
