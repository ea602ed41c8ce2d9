/*
 * Keeps one NewsSection per news section, made once, so the getters always return the same two
 * objects.
 */
package unnamed;

/**
 * The news last loaded for each section: the news feed and Discover.
 */
public final class NewsSources {
    private final NewsSection newsFeed = new NewsSection();
    private final NewsSection discover = new NewsSection();

    public NewsSection getNewsFeed() {
        return newsFeed;
    }

    public NewsSection getDiscover() {
        return discover;
    }
}
