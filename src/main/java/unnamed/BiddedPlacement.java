/*
 * Wraps a placement config together with the winning bid's price and its response text; both are
 * fixed once built.
 */
package unnamed;

/**
 * A placement that won an auction: the price bid for it and the response that carries the ad.
 */
public class BiddedPlacement extends PlacementWrapper {
    public final double bid;
    public final String bidResponse;

    public BiddedPlacement(PlacementConfig placement, double bid, String bidResponse) {
        super(placement);
        this.bid = bid;
        this.bidResponse = bidResponse;
    }
}
