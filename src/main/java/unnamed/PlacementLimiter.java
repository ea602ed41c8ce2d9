package unnamed;

/**
 * Counts the uses of one placement in the current window. maxCount() gives the time from which
 * the placement may be used again.
 */
final class PlacementLimiter {
    final Clock limit;
    final RateLimit rateLimit;
    final long windowStart;
    int count;
    long lastTime;

    PlacementLimiter(Clock clock, RateLimit rateLimit) {
        this.limit = clock;
        this.rateLimit = rateLimit;
        this.windowStart = clock.now();
        this.lastTime = this.windowStart;
        this.count = 1;
    }

    /**
     * Once the window is full the next use waits for the window's end; otherwise it waits for the
     * minimum gap after the last use.
     */
    final long maxCount() {
        long windowEnd = windowStart + rateLimit.windowMs;
        if (count >= rateLimit.maxCount && limit.now() < windowEnd) {
            return windowEnd;
        }
        return lastTime + rateLimit.minGap;
    }
}
