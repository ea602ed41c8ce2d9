/*
 * Supplies a fixed ad unit id and ranks each item by LegacyAdRank's value for the item's origin.
 * AdLoadManager builds one from its config.
 */
package unnamed;

final class AdUnitConfig implements AdUnitProvider {

    private final String adUnitId;

    private AdUnitConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    AdUnitConfig(String adUnitId, byte unused) {
        this(adUnitId);
    }

    @Override
    public int getPriority(AdItem slot) {
        return LegacyAdRank.getValue(slot.origin);
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }
}
