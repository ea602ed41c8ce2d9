/*
 * Holds one FeedListObserver and a do-nothing Runnable, both created with the holder and never
 * replaced.
 */
package unnamed;

/**
 * The listeners shared by the feeds of the first ads version: the feed item observers and the
 * device listener that is registered while paused.
 */
final class ListenerHolder {
    final FeedListObserver listeners = new FeedListObserver();
    /**
     * Told of device changes while ads are paused; the feeds need no work on them.
     */
    final Runnable listener = () -> {
    };
}
