/*
 * Pairs an ad id with its ActionType value in an immutable holder.
 */
package unnamed;

public final class AdSlotResult
{
    public final String adId;
    public final ActionType ad;
    
    public AdSlotResult(final String adId, final ActionType ad) {
        this.adId = adId;
        this.ad = ad;
    }
}
