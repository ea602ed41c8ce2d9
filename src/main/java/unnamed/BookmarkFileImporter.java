/*
 * Reads stored bookmarks through a BookmarkReader and relays its start, folder and bookmark events
 * to the BookmarkImportListener passed to runImport. The sink is kept in callback only while
 * importBookmarks runs, and each callback method forwards to it. The stream must begin with
 * version byte 48. After the bookmarks, a trailing string, when non-empty, is reported as one more
 * folder.
 */
package unnamed;

import android.content.Context;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class BookmarkFileImporter implements BookmarkImportable, ImportCallback {
    private final BookmarkStorage storage;
    private BookmarkImportListener callback;

    public BookmarkFileImporter(BookmarkStorage bookmarkStorage) {
        this.storage = bookmarkStorage;
    }

    private int importBookmarks(Context context, BookmarkImportListener listener) {
        int result;
        this.callback = listener;

        try {
            // The reader gets this object as its event target, so its events pass through the
            // forwarding methods below.
            BookmarkReader reader = new BookmarkReader(this.storage, this);
            try {
                reader.input = new BookmarkStream(new DataInputStream(reader.storage.openInput(context)));
                byte version = reader.input.in.readByte();
                // Any other version aborts with an IOException, giving FAILED.
                if (version != 48) {
                    throw new IOException("Unhandled bookmark storage version " + (int) version + ", expected 48");
                }
                reader.readBookmarks(true);
                String trailing = reader.input.readString();
                // An empty trailing string sends no folder event.
                if (trailing.length() > 0) {
                    reader.callback.onFolder(trailing);
                }
            } catch (FileNotFoundException e) {
                // no stored bookmarks, nothing to import
            } finally {
                // The stream field is cleared before closing, and close errors are ignored so they
                // cannot turn a finished import into FAILED.
                if (reader.input != null) {
                    BookmarkStream input = reader.input;
                    reader.input = null;
                    try {
                        input.close();
                    } catch (IOException e) {
                    }
                }
            }
            // A missing storage file also reaches here, so it counts as SUCCESS with no events.
            result = ImportResult.SUCCESS;
        } catch (ImportException | IOException e) {
            result = ImportResult.FAILED;
        } finally {
            // Runs on every exit, so the forwarding methods must only be invoked during an import.
            this.callback = null;
        }

        return result;
    }

    @Override
    public final int runImport(Context context, ImportSink sink) {
        return this.importBookmarks(context, (BookmarkImportListener)sink);
    }

    @Override
    public final void onStart() {
        this.callback.onStart();
    }

    @Override
    public final void onFolder(String name) {
        this.callback.onFolder(name);
    }

    @Override
    public final void onBookmark(String title, String url) {
        this.callback.onBookmark(title, url);
    }

    @Override
    public final void onBookmarkDetails(String title, String url, String time) {
        this.callback.onBookmarkDetails(title, url, time);
    }
}
