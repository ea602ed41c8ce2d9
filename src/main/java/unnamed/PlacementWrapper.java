/*
 * Wraps a placement config and exposes its rank as pricing; a rank that is not an AdRankScore
 * makes getPricing throw ClassCastException.
 */
package unnamed;

import android.support.annotation.NonNull;

public class PlacementWrapper
{
    @NonNull
    public final PlacementConfig placement;

    public PlacementWrapper(@NonNull final PlacementConfig placement) {
        this.placement = placement;
    }

    @NonNull
    public AdRankScore getPricing() {
        return (AdRankScore) this.placement.rank;
    }
}
