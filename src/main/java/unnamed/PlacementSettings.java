/*
 * Holds one provider's limits, and the constructor derives a RateLimit from the backoff policy
 * once.
 */
package unnamed;

/**
 * A provider's settings in the ad config: how many requests may run at once, the cooldown after
 * a load, the backoff for duplicate ads and whether duplicates are refused.
 */
public final class PlacementSettings {
    public final AdProvider2 type;
    public final AdProvider2 provider;
    /** Requests that may run at once. */
    public final int width;
    public final long cooldown;
    public final BackoffPolicy backoff;
    public final boolean refuseDuplicates;
    public final RateLimit rateLimit;
    /** Whether loads of the provider wait for an idle moment. */
    public boolean enabled;

    /** The defaults: one request at a time, no cooldown, no backoff. */
    public PlacementSettings(AdProvider2 type) {
        // The zero backoff gives a RateLimit built only from zeros.
        this(type, 1, 0, new BackoffPolicy(0, 0, 0), false);
    }

    public PlacementSettings(AdProvider2 type, int maxConcurrentRequests, int cooldownMs,
            BackoffPolicy backoff, boolean refuseDuplicates) {
        this.type = type;
        // type and provider always hold the same provider.
        this.provider = type;
        this.width = maxConcurrentRequests;
        // The int milliseconds widen into the long cooldown.
        this.cooldown = cooldownMs;
        this.backoff = backoff;
        this.refuseDuplicates = refuseDuplicates;
        // Built once from the backoff's min, max and growth, in that order.
        this.rateLimit = new RateLimit(backoff.min, backoff.max, backoff.growth);
    }
}
