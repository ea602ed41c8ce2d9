/*
 * Import sink for bookmark events: a start signal, folder names, and bookmarks with or without a
 * time string.
 */
package unnamed;

public interface BookmarkImportListener extends ImportSink {
    void onStart();

    void onFolder(String name);

    void onBookmark(String title, String url);

    void onBookmarkDetails(String title, String url, String time);
}
