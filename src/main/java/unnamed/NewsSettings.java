/*
 * Derives the news category from the tab the usage tracker reports in front, mapping only the two
 * news tabs.
 */
package unnamed;

/**
 * The user's news settings: the category of news read, which is the news tab in front.
 */
public final class NewsSettings {
    private final UsageTracker tracker;

    NewsSettings(UsageTracker tracker) {
        this.tracker = tracker;
    }

    /** The category in front, or null while no news tab is. */
    public NewsCategory getCategory() {
        // Any tab other than NEWSFEED or DISCOVER gives null.
        switch (tracker.getCurrentTab()) {
            case NEWSFEED:
                return NewsCategory.NewsFeed;
            case DISCOVER:
                return NewsCategory.Discover;
            default:
                return null;
        }
    }
}
