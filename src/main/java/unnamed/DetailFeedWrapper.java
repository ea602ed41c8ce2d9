/*
 * AdFeedWrapper built from a feed, a tracker and a binding, always passing null as the third
 * superclass argument.
 */
package unnamed;

/**
 * The video detail feed of the first ads version, which has no loader reference.
 */
final class DetailFeedWrapper extends AdFeedWrapper {
    DetailFeedWrapper(Feed feed, FeedAdTracker tracker, ConfigBinding binding) {
        super(feed, tracker, null, binding);
    }
}
