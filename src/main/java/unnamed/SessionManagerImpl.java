/*
 * The SessionManager implementation; it owns one feed manager for as long as it lives.
 */
package unnamed;

/**
 * Creates the feed manager on first request and hands out that one instance afterwards.
 */
final class SessionManagerImpl implements SessionManager {
    /**
     * Null until getFeedManager first runs; nothing else sets it.
     */
    private FeedManager feedManager;

    @Override
    public FeedManager getFeedManager() {
        if (feedManager == null) {
            feedManager = new FeedManager();
        }
        return feedManager;
    }
}
