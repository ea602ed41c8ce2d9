/*
 * An immutable description of one media file to download: its title, file and page addresses,
 * type, size and numeric id, all set once in the constructor.
 */
package unnamed;

/**
 * A media file to download from a page.
 */
public final class MediaDownloadItem {
    public final String title;
    public final String url;
    public final String pageUrl;
    public final String mimeType;
    public final long size;
    public final int id;

    public MediaDownloadItem(String title, String url, String pageUrl, String mimeType, long size, int id) {
        this.title = title;
        this.url = url;
        this.pageUrl = pageUrl;
        this.mimeType = mimeType;
        this.size = size;
        this.id = id;
    }
}
