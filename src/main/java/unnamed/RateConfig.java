package unnamed;

/**
 * Configured pacing: at most maxCount loads per window, at least minGap apart.
 */
public final class RateConfig {
    public final int maxCount;
    public final long windowMs;
    public final long minGap;

    public RateConfig(int maxCount, long windowMs, long minGap) {
        this.maxCount = maxCount;
        this.windowMs = windowMs;
        this.minGap = minGap;
    }
}
