/*
 * Says whether a deep link arrived directly or was deferred.
 */
package unnamed;

public enum DeepLinkSource {
    DIRECT,
    DEFERRED
}
