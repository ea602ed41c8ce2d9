/*
 * Holds one ad's creative fields, plus flags that track its video download and load. The full
 * constructor turns an empty video url into null and derives a cache file name from the url's
 * hash. isReady reports whether a local path is set, and toContent turns native and big card
 * creatives into AdContent.
 */
package unnamed;

/**
 * The content of one ad: its texts, images, call to action and video, and the state of the
 * video's download to the cache. Kinds parsed from other formats extend it.
 */
public class Creative {
    public CreativeType type;
    public String iconUrl;
    public String imageUrl;
    public String title;
    public String description;
    public boolean ctaButtonVisible;
    public String ctaButtonText;
    public String htmlContent;
    public String mediaUrl;
    /** The cache file name to use when the url gives none. */
    public String fileName;
    public boolean downloadOnMobileNetwork;
    public boolean skipDownload;
    /** The downloaded video, once it is in the cache. */
    public String localPath;
    public boolean loadRequested;
    public boolean downloading;
    public boolean videoLoading;
    public boolean videoLoadTracked;
    public boolean videoLoadFailed;

    /**
     * Lets subclasses fill in the fields themselves.
     */
    protected Creative() {
    }

    public Creative(CreativeType type, String iconUrl, String imageUrl, String title, String description,
            boolean ctaButtonVisible, String ctaButtonText, String htmlContent, String videoUrl) {
        this.type = type;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.ctaButtonVisible = ctaButtonVisible;
        this.ctaButtonText = ctaButtonText;
        this.htmlContent = htmlContent;
        this.mediaUrl = videoUrl == null || videoUrl.isEmpty() ? null : videoUrl;
        // The name is the url's hash code in hex followed by .mp4, so a url hashing to 255 gets
        // ff.mp4. Without a url there is no name.
        this.fileName = this.mediaUrl != null ? Integer.toHexString(this.mediaUrl.hashCode()) + ".mp4" : null;
    }

    /** Whether the video is in the cache. */
    public boolean isReady() {
        return localPath != null;
    }

    public boolean isSupported() {
        return type != null && type != CreativeType.ILLEGAL;
    }

    /** The content shown for this creative: native and big card ads, by their image. */
    public AdContent toContent() {
        if (type != CreativeType.NATIVE && type != CreativeType.BIG_CARD) {
            throw new UnsupportedOperationException("No content for " + type);
        }
        // The image url fills both image arguments, and the call-to-action text is passed only
        // when the button is visible.
        return new AdContent(title, description, imageUrl, imageUrl, iconUrl, true,
                ctaButtonVisible ? ctaButtonText : null);
    }
}
