/*
 * Three news modes: none, Discover and the news feed.
 */
package unnamed;

public enum NewsMode {
    NONE, DISCOVER, NEWSFEED
}
