/*
 * Holds a news notice for a page: the load threshold past which it shows, the news category and
 * item it belongs to, and its text.
 */
package unnamed;

/**
 * A news notice tied to a page: shown once the page has loaded past the threshold, for a news
 * item of the given category.
 */
public final class PageNotice {
    public final float threshold;
    public final NewsCategory category;
    public final String itemId;
    public final String message;

    public PageNotice(float threshold, NewsCategory category, String itemId, String message) {
        this.threshold = threshold;
        this.category = category;
        this.itemId = itemId;
        this.message = message;
    }
}
