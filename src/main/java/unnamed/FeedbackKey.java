/*
 * Immutable pair of an ad unit and a placement id string.
 */
package unnamed;

final class FeedbackKey {
    public final AdUnit adUnit;
    public final String placementId;

    FeedbackKey(AdUnit adUnit, String str) {
        this.adUnit = adUnit;
        this.placementId = str;
    }
}
