/*
 * Gates refreshes on the time read from the injected clock; the constructor counts as a refresh,
 * so the first one is due only after a full threshold.
 */
package unnamed;

/**
 * Tells whether an ad space may be refreshed: once the threshold has passed since its last
 * refresh.
 */
final class RefreshMonitor {
    private final long threshold;
    private final Clock clock;
    private long lastRefresh;

    RefreshMonitor(long threshold, Clock clock) {
        this.threshold = threshold;
        this.clock = clock;
        this.lastRefresh = clock.now();
    }

    final boolean isDue() {
        // For example, with a threshold of 30000 and the last refresh at 1000, this is due from
        // clock time 31000 on.
        return this.clock.now() - this.lastRefresh >= this.threshold;
    }

    final void markRefreshed() {
        this.lastRefresh = this.clock.now();
    }
}
