/*
 * An immutable pair that keeps an AdSource together with its AdRequest.
 */
package unnamed;

/**
 * An ad source together with the request it serves.
 */
final class PlacementHandle {
    final AdSource source;
    final AdRequest request;

    PlacementHandle(AdSource source, AdRequest request) {
        this.source = source;
        this.request = request;
    }
}
