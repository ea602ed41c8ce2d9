/*
 * Whether a feed result is fresh or cached, with cached split into plain, stale and fallback.
 */
package unnamed;

public enum FeedResult {
    FRESH, CACHED, CACHED_STALE, CACHED_FALLBACK
}
