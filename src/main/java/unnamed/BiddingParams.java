/*
 * Immutable pair of the winning bid's price and response, handed to a loader as one value.
 */
package unnamed;

/**
 * What a loader needs to load the ad that won an auction: the bid and the bid response.
 */
public final class BiddingParams {
    public final double bid;
    public final String bidResponse;

    public BiddingParams(double bid, String bidResponse) {
        this.bid = bid;
        this.bidResponse = bidResponse;
    }
}
