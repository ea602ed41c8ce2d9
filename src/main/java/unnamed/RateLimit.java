package unnamed;

/**
 * A rate limit: at most maxCount uses per window of windowMs, and uses at least minGap apart.
 */
public final class RateLimit {
    public final int maxCount;
    public final long windowMs;
    public final long minGap;

    public RateLimit(int maxCount, long windowMs, long minGap) {
        this.maxCount = maxCount;
        this.windowMs = windowMs;
        this.minGap = minGap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RateLimit)) {
            return false;
        }
        RateLimit other = (RateLimit) o;
        return maxCount == other.maxCount && windowMs == other.windowMs && minGap == other.minGap;
    }

    @Override
    public int hashCode() {
        return (31 * maxCount + (int) (windowMs ^ (windowMs >>> 32))) * 31 + (int) (minGap ^ (minGap >>> 32));
    }
}
