/*
 * An immutable holder for a list of news items; the list reference is kept as given.
 */
package unnamed;

import java.util.List;

/**
 * The news feed's articles as last loaded.
 */
public final class NewsFeedData {
    public final List<NewsItem> items;

    public NewsFeedData(List<NewsItem> items) {
        this.items = items;
    }
}
