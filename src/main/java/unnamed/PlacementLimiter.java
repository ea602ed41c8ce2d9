/*
 * Pairs a clock with a RateLimit, and construction counts the first use at the clock's current
 * time.
 */
package unnamed;

/**
 * Counts the uses of one placement since its back-off began. maxCount() gives the time from which
 * the placement may be used again.
 */
final class PlacementLimiter {
    final Clock limit;
    final RateLimit rateLimit;
    int count;
    long lastTime;

    PlacementLimiter(Clock clock, RateLimit rateLimit) {
        this.limit = clock;
        this.rateLimit = rateLimit;
        this.lastTime = clock.now();
        this.count = 1;
    }

    /**
     * The last use plus the back-off: the first wait grown by the factor for each further use, at
     * most the longest wait.
     */
    final long maxCount() {
        // count starts at 1, so the first wait is initialMs. With 1000, a factor of 2 and a count
        // of 3, the wait is 4000, which a maximum of 3000 caps to 3000.
        double wait = rateLimit.initialMs * Math.pow(rateLimit.multiplier, count - 1);
        // The cast after the cap drops any fraction of a millisecond.
        return lastTime + (long) Math.min(wait, rateLimit.maxMs);
    }
}
