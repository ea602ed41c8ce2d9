/*
 * An immutable record of a media file; its title may be null, and the list adapter then shows the
 * media address instead.
 */
package unnamed;

/**
 * A media file found on a page: the page it is on, its own address and its type.
 */
public final class MediaItem {
    public final String sourceUrl;
    public final String mediaUrl;
    public final String mimeType;
    public final String title;

    public MediaItem(String sourceUrl, String mediaUrl, String mimeType, String title) {
        this.sourceUrl = sourceUrl;
        this.mediaUrl = mediaUrl;
        this.mimeType = mimeType;
        this.title = title;
    }
}
