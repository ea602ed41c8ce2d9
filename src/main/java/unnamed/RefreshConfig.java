/*
 * An immutable pair of refresh timings; the constructor accepts any values, including zero or
 * negative ones.
 */
package unnamed;

/**
 * How an ad space is refreshed: the least time between refreshes and how often that is checked,
 * both in milliseconds.
 */
public final class RefreshConfig {
    public final long threshold;
    public final long pollInterval;

    public RefreshConfig(long threshold, long pollInterval) {
        this.threshold = threshold;
        this.pollInterval = pollInterval;
    }
}
