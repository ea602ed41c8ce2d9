/*
 * Two constants: NewsFeed and Discover.
 */
package unnamed;

/**
 * The news sections an article can come from.
 */
public enum NewsCategory {
    NewsFeed,
    Discover
}
