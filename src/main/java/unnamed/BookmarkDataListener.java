/*
 * Import sink receiving each bookmark record as a key and raw bytes.
 */
package unnamed;

public interface BookmarkDataListener extends ImportSink {
    void onBookmarkData(BookmarkFile bookmarkFile, String key, byte[] data);
}
