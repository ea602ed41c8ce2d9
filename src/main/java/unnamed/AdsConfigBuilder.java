/*
 * Mutable builder whose public fields are copied into an immutable Config by build. Fields that
 * are never set stay 0.
 */
package unnamed;

/**
 * Builds the network settings of the ads library.
 */
public final class AdsConfigBuilder {
    /**
     * The network settings of the ads library.
     */
    public static final class Config {
        public final int maxConnections;
        public final int retryCount;
        public final int timeoutMs;

        Config(int maxConnections, int retryCount, int timeoutMs) {
            this.maxConnections = maxConnections;
            this.retryCount = retryCount;
            this.timeoutMs = timeoutMs;
        }
    }

    public int maxConnections;
    public int retryCount;
    public int timeoutMs;

    public final Config build() {
        // Each call makes a new Config, so later changes to the builder do not affect configs
        // already built.
        return new Config(maxConnections, retryCount, timeoutMs);
    }
}
