/*
 * Immutable bundle of request values. Every field is public and final and is set once by the
 * constructor without checks, so null strings or negative durations pass through unchanged.
 */
package unnamed;

/**
 * What real-time bidding ads are asked for with, and how long a fetched batch stays fresh and,
 * when empty, stale, in seconds.
 */
public final class RtbRequestConfig {
    public final String clientId;
    public final String sessionId;
    public final String locale;
    public final String region;
    public final AdFormat adFormat;
    public final long freshCacheSeconds;
    public final long staleCacheSeconds;

    /**
     * The last two arguments are both longs in seconds, fresh before stale, so swapping them
     * compiles without complaint.
     */
    public RtbRequestConfig(String clientId, String sessionId, String locale, String region, AdFormat adFormat,
            long freshCacheSeconds, long staleCacheSeconds) {
        this.clientId = clientId;
        this.sessionId = sessionId;
        this.locale = locale;
        this.region = region;
        this.adFormat = adFormat;
        this.freshCacheSeconds = freshCacheSeconds;
        this.staleCacheSeconds = staleCacheSeconds;
    }
}
