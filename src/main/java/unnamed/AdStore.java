/*
 * Accounts for loaded ads through a clock and a usage tracker shared by callers. discard records
 * an ad as dropped.
 */
package unnamed;

/**
 * Where loaded ads are accounted: the clock of their load times and the tracker of which ads were
 * used and which were dropped unused.
 */
public class AdStore {
    public final Clock clock;
    public final UsageTracker usageTracker;

    public AdStore(Clock clock, UsageTracker usageTracker) {
        this.clock = clock;
        this.usageTracker = usageTracker;
    }

    /**
     * Records an ad that leaves the cache without being shown.
     */
    public void discard(AdItem ad) {
        // The amount is the first value of the ad's rank score when its origin is an AdRankScore,
        // and 0 otherwise. false records the ad as not used.
        double amount = ad.origin instanceof AdRankScore ? ((AdRankScore) ad.origin).first : 0;
        this.usageTracker.record(ad.placement, amount, false);
    }
}
