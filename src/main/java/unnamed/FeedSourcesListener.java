/*
 * A single-method callback that passes no details, so a listener rereads the sources itself.
 */
package unnamed;

/**
 * Told when the news feed's sources change.
 */
interface FeedSourcesListener {
    void onSourcesChanged();
}
