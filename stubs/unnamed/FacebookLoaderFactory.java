// Stand-in for the Facebook ads loader factory: the Facebook ads SDK is not rebuilt, so no ad is ever filled.
package unnamed;

import android.content.Context;

/**
 * Makes loaders of Facebook ads for placements. Without the SDK every load ends with no fill.
 */
final class FacebookLoaderFactory {
    private final Context context;

    FacebookLoaderFactory(Context context) {
        this.context = context;
    }

    AdLoader2 create(PlacementConfig placement) {
        return new AdLoader2() {
            @Override
            public void load(AdLoadCallback callback) {
                callback.onAdError(true, "No fill", false);
            }

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public int getPriority() {
                return 1;
            }
        };
    }

    /**
     * A loader for a placement bought by bidding; the bid does not change the outcome here.
     */
    AdLoader2 createWithBid(PlacementConfig placement, BiddingParams bid) {
        return create(placement);
    }
}
