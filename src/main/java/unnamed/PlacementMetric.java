/*
 * Keys of a placement's feedback, each with the JSON member name that toString returns. Because
 * loadAll looks members up by these names, renaming a string leaves values stored under the old
 * name unread.
 */
package unnamed;

public enum PlacementMetric {
    AD_COUNT("adCount"),
    TOTAL_FAILED_REQUEST_DURATION("totalFailedRequestDurationInMillis"),
    TOTAL_SUCCESSFUL_REQUEST_DURATION("totalSuccessfulRequestDurationInMillis"),
    CLICKED_AD_COUNT("clickedAdCount"),
    EXPIRED_AD_COUNT("expiredAdCount"),
    FAILED_REQUEST_INFO("failedRequestInfo"),
    REQUEST_COUNT("requestCount"),
    SHOWED_AD_COUNT("showedAdCount"),
    TOTAL_ECPM_FOR_ALL("totalEcpmInUsdForAllAds"),
    TOTAL_ECPM_FOR_SHOWN("totalEcpmInUsdForShownAds"),
    RTB_FEEDBACK("rtb");

    public final String key;

    private PlacementMetric(String str) {
        this.key = str;
    }

    @Override
    public final String toString() {
        return this.key;
    }
}
