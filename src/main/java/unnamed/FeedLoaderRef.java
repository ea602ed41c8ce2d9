/*
 * Pairs a fixed controller with a feed field that stays null until code in the package assigns it.
 */
package unnamed;

/**
 * Points at the feed that the controller loads ads into.
 */
final class FeedLoaderRef {
    final AdsV1Controller controller;
    Feed loader;

    FeedLoaderRef(AdsV1Controller controller) {
        this.controller = controller;
    }
}
