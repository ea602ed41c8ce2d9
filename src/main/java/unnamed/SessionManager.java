/*
 * A single-method interface that gives access to the feed manager.
 */
package unnamed;

public interface SessionManager {
    FeedManager getFeedManager();
}
