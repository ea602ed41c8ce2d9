/*
 * Holds the FacebookRtbConfig it was built with in a final package-private field.
 */
package unnamed;

/**
 * Bids for Facebook ads bought by real-time bidding, under their config.
 */
final class FacebookBidder {
    final FacebookRtbConfig config;

    FacebookBidder(FacebookRtbConfig config) {
        this.config = config;
    }
}
