/*
 * Declares a flag, off by default, that asks the testing server for Discover related articles
 * instead of the default configuration.
 */
package unnamed;

public final class DiscoverWithTestingRelatedArticles extends FeatureFlag {
    private DiscoverWithTestingRelatedArticles() {
        super("DiscoverWithTestingRelatedArticles",
                "Test Discover related articles on internal API",
                "Testing server is asked for related Recsysy articles, switch to false to enable default configuration",
                false);
    }
}
