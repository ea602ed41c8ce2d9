/*
 * Reasons an opportunity was missed, each carrying the JSON member name that toString returns for
 * writing and loading.
 */
package unnamed;

public enum MissedOpportunityReason {
    CACHE_MISS_COUNT("cacheMissCount"),
    CACHE_MISS_AND_NO_NETWORK_COUNT("cacheMissAndNoNetworkCount");

    public final String key;

    private MissedOpportunityReason(String str) {
        this.key = str;
    }

    @Override
    public final String toString() {
        return this.key;
    }
}
