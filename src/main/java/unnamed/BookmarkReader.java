/*
 * Walks a stored bookmark tree depth first through input, reporting each entry to the callback in
 * file order.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads stored bookmarks and reports them to the callback. A folder holds a count of entries;
 * each entry is a bookmark (kind 0: title, address and time) or a folder (kind 1: name and its
 * own entries).
 */
final class BookmarkReader {
    private static final int BOOKMARK = 0;
    private static final int FOLDER = 1;

    final BookmarkStorage storage;
    final BookmarkImportable callback;
    /**
     * Must be set before readBookmarks, which reads only through it.
     */
    BookmarkStream input;

    BookmarkReader(BookmarkStorage storage, BookmarkImportable callback) {
        this.storage = storage;
        this.callback = callback;
    }

    /** Reads one folder's entries; the top level also starts the import. */
    void readBookmarks(boolean topLevel) throws IOException, ImportException {
        if (topLevel) {
            callback.onStart();
        }
        // readInt takes four big-endian bytes; a zero count makes an empty folder.
        int count = input.in.readInt();
        for (int i = 0; i < count; i++) {
            int kind = input.in.readByte();
            if (kind == BOOKMARK) {
                String title = input.readString();
                String url = input.readString();
                String time = input.readString();
                // An empty time picks the shorter callback, without details.
                if (time.isEmpty()) {
                    callback.onBookmark(title, url);
                } else {
                    callback.onBookmarkDetails(title, url, time);
                }
            } else if (kind == FOLDER) {
                callback.onFolder(input.readString());
                // A folder's own entries are read before its siblings, and its nested count marks
                // where it ends, as there is no end-of-folder call: count 1, kind 1 "News", count
                // 1, kind 0 gives onFolder("News") and then one bookmark callback.
                readBookmarks(false);
            } else {
                // Any other kind byte stops the whole import; running out of data throws
                // EOFException instead.
                throw new ImportException("Unknown bookmark entry kind " + kind);
            }
        }
    }
}
