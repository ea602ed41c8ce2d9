/*
 * Base of feed items that carry an ad: the cached ad and its placement key are public and mutable,
 * and reuse depends only on the cached ad's state.
 */
package unnamed;

/**
 * A feed item that holds, or will hold, an ad of a placement.
 */
public abstract class AdModel extends FeedItem {
    /**
     * The ad shown here; null while the item is only a space for one.
     */
    public AdItem cachedAd;
    public AdPlacementKey placementKey;

    protected AdModel(AdItem cachedAd) {
        this.cachedAd = cachedAd;
    }

    /**
     * An ad that was never used and has not expired can be shown elsewhere.
     */
    public boolean isReusable() {
        return this.cachedAd != null && !this.cachedAd.used && !this.cachedAd.isExpired();
    }
}
