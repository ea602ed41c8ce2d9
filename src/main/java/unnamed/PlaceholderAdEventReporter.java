/*
 * Reports ad slot events for a placeholder placement by posting bus events that carry the slot's
 * action type and extras. Impressions and clicks are checked with the impression tracker, 1 for an
 * impression and 2 for a click, and the result goes into the event as its validity. No counters
 * are kept.
 */
package unnamed;

public final class PlaceholderAdEventReporter implements AdEventListener2 {
    private final ImpressionTracker adEvents;
    private final AdSlotInfo adInfo;
    private final String placementName;

    PlaceholderAdEventReporter(ImpressionTracker adEvents, AdSlotInfo adInfo, String placementName) {
        this.adEvents = adEvents;
        this.adInfo = adInfo;
        this.placementName = placementName;
    }

    public static PlaceholderAdEventReporter create(ImpressionTracker adEvents, AdSlotInfo adInfo) {
        // The fixed placement name appears only in missed-opportunity events.
        return new PlaceholderAdEventReporter(adEvents, adInfo, "PLACEHOLDER_PLACEMENT");
    }

    @Override
    public void onOpportunityMissed() {
        EventBus.post(new MissedOpportunityEvent(placementName, adInfo.actionType, adInfo.extras));
    }

    @Override
    public void onImpression(AdItem ad) {
        boolean isValid = adEvents.markShown(ad, 1);
        EventBus.post(new ImpressionEvent(ad, adInfo.actionType, adInfo.extras, isValid));
    }

    @Override
    public void onClick(AdItem ad) {
        boolean isValid = adEvents.markShown(ad, 2);
        EventBus.post(new ClickEvent(ad, adInfo.actionType, isValid, adInfo.extras));
    }

    @Override
    public void onOpportunity(AdItem ad) {
        // Assumes the ad's placement is a PlacementConfig; any other type throws
        // ClassCastException.
        PlacementConfig placementConfig = (PlacementConfig) ad.placement;
        EventBus.post(new OpportunityEvent(placementConfig.sourceName, placementConfig.adUnitId, adInfo.actionType, adInfo.extras));
    }
}
