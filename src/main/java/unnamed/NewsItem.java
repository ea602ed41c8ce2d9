/*
 * Holds an article's id, fixed at construction.
 */
package unnamed;

/**
 * An article of the news feed.
 */
public final class NewsItem {
    public final String id;

    public NewsItem(String id) {
        this.id = id;
    }
}
