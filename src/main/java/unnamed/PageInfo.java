/*
 * The six final fields keep the page exactly as given. The public mutable fields start as copies
 * of three of them, so statistics code can change them without touching the originals.
 */
package unnamed;

/**
 * What a page says about itself: its name and description, its original address and an
 * alternate one (such as a reader version) with the address to display, and which of the two is
 * shown.
 */
public final class PageInfo {
    public final String name;
    public final String description;
    public final String originalUrl;
    public final String alternateUrl;
    public final String displayUrl;
    public final DisplayMode mode;
    /** The page as the statistics see it: its address, title, category and kind. */
    public String url;
    public String title;
    public String detail;
    public PageCategory category;
    public boolean isArticle;
    public boolean pinned;

    public PageInfo(String name, String description, String originalUrl, String alternateUrl,
            String displayUrl, DisplayMode mode) {
        this.name = name;
        this.description = description;
        this.originalUrl = originalUrl;
        this.alternateUrl = alternateUrl;
        this.displayUrl = displayUrl;
        this.mode = mode;
        // The statistics fields start from the original address, name and description. category
        // stays null and both flags stay false until set.
        this.url = originalUrl;
        this.title = name;
        this.detail = description;
    }
}
