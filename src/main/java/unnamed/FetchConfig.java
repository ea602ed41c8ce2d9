/*
 * Plain holder with two uses: a width and height pair, or the request settings of an ad config.
 * Each constructor fills only its own fields and leaves the others at zero.
 */
package unnamed;

public final class FetchConfig {
    public int height;
    public int width;
    /** The request settings of an ad config: back-off in ms, cached ads, parallel requests, bid timeout. */
    public int backOffInitialMs;
    public int backOffMaxMs;
    public double backOffMultiplier;
    public int maxCachedAds;
    public int maxConcurrentRequests;
    public long bidTimeoutMs;

    public FetchConfig(int backOffInitialMs, int backOffMaxMs, double backOffMultiplier, int maxCachedAds,
            int maxConcurrentRequests, long bidTimeoutMs) {
        this.backOffInitialMs = backOffInitialMs;
        this.backOffMaxMs = backOffMaxMs;
        this.backOffMultiplier = backOffMultiplier;
        this.maxCachedAds = maxCachedAds;
        this.maxConcurrentRequests = maxConcurrentRequests;
        this.bidTimeoutMs = bidTimeoutMs;
    }

    /**
     * Leaves every request setting at zero, including bidTimeoutMs and backOffMultiplier.
     */
    public FetchConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
