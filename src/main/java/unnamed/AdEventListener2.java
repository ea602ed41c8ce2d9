/*
 * Callbacks for an ad slot's lifecycle: opportunity, missed opportunity, impression and click.
 */
package unnamed;

public interface AdEventListener2 {
    void onOpportunityMissed();
    void onImpression(AdItem ad);
    void onClick(AdItem ad);
    void onOpportunity(AdItem ad);
}
