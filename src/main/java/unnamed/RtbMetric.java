/*
 * Bid outcome counters and duration totals for a placement's RTB feedback, each mapped to the JSON
 * member name that toString returns for storing and loading.
 */
package unnamed;

public enum RtbMetric {
    OPEN_BID_SUCCESS_COUNT("openBidSuccessCount"),
    OPEN_BID_NO_BID_COUNT("openBidNoBidCount"),
    OPEN_BID_ERROR_COUNT("openBidErrorCount"),
    OPEN_BID_ERROR_NO_NETWORK_COUNT("openBidErrorNoNetworkCount"),
    WINNING_BID_COUNT("winningBidCount"),
    LOSING_BID_COUNT("losingBidCount"),
    TOTAL_BID_REQUEST_DURATION("totalBidRequestDurationInMillis"),
    TOTAL_BID_OPEN_TIME("totalBidBeingOpenTimeInMillis");

    public final String key;

    private RtbMetric(String str) {
        this.key = str;
    }

    @Override
    public final String toString() {
        return this.key;
    }
}
