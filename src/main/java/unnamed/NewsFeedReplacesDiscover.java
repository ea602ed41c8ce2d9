/*
 * Declares a flag, off by default, that replaces an existing Discover card with a NewsFeed card.
 */
package unnamed;

public final class NewsFeedReplacesDiscover extends FeatureFlag {
    private NewsFeedReplacesDiscover() {
        super("NewsFeedReplacesDiscover",
                "NewsFeed replaces Discover",
                "Tells if Discover card (if exists) should be replaced by NewsFeed card.",
                false);
    }
}
