/*
 * The news sources a view can show: none, the Discover section, or the news feed.
 */
package unnamed;

public enum NewsSource {
    NONE, DISCOVER, NEWSFEED
}
