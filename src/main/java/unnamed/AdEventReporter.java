/*
 * Turns ad slot events for one placement into counters and bus events. Each callback reads state
 * shared through the StatsRecorder: per-space and per-placement counters, the impression tracker,
 * connectivity and the session id. Impressions and clicks are reported and counted only when the
 * impression tracker accepts them as valid, but their bus events are posted either way and carry
 * the validity flag. A click notifies the click callback before any tracking happens.
 */
package unnamed;

public final class AdEventReporter implements AdEventListener2 {
    private final StatsRecorder adTracker;
    private final AdPlacementKey placement;
    private final AdClickCallback reporter;

    public AdEventReporter(StatsRecorder adTracker, AdPlacementKey placement, AdClickCallback reporter) {
        this.adTracker = adTracker;
        this.placement = placement;
        this.reporter = reporter;
    }

    @Override
    public void onOpportunityMissed() {
        StatsRecorder adTracker = this.adTracker;
        AdPlacementKey placement = this.placement;
        // Connectivity picks which missed-opportunity reason is counted and is also passed on to
        // the stats event.
        boolean isNetworkConnected = adTracker.connectivity.getNetwork().isConnected();
        SpaceFeedback spaceStats = adTracker.stats.forSpace(placement.spaceType);
        spaceStats.increment(SpaceMetric.OPPORTUNITY_COUNT);
        // A miss still counts as an opportunity for the space; the reason tells an empty cache
        // with network apart from one without network.
        spaceStats.missedOpportunityInfo.increment(isNetworkConnected
                ? MissedOpportunityReason.CACHE_MISS_COUNT
                : MissedOpportunityReason.CACHE_MISS_AND_NO_NETWORK_COUNT);
        EventBus.post(new MissedOpportunityEvent("ADS_2.0_MISSED_OPPORTUNITY", StatsRecorder.actionTypeFor(placement)));

        // The stats event needs a feed session, so it is skipped while none is set.
        if (adTracker.feedSession != null) {
            EventBus.post(new MissedOpportunityStatsEvent(
                    adTracker.feedSession, placement, adTracker.session.currentId(), isNetworkConnected));
        }
    }

    @Override
    public void onImpression(AdItem ad) {
        StatsRecorder adTracker = this.adTracker;
        AdPlacementKey placement = this.placement;
        long placementId = StatsRecorder.placementIdOf(ad);
        PlacementConfig placementConfig = (PlacementConfig) ad.placement;
        AdRankScore adRankScore = (AdRankScore) ad.origin;
        // markShown is called with 1 for an impression and with 2 for a click. A false result
        // skips the reporter and the counters below, while the bus events are still posted with
        // isValid false.
        boolean isValid = adTracker.impressions.markShown(ad, 1);
        if (isValid) {
            adTracker.reporter.report(AdEventType.IMPRESSION, ad, placement, placementId);
            adTracker.stats.forSpace(placement.spaceType).increment(SpaceMetric.SHOWED_AD_COUNT);
            PlacementFeedback placementFeedback = adTracker.stats.forPlacement(placementId);
            AdRankScore score = ((AdRankScore) ad.origin);
            placementFeedback.increment(PlacementMetric.SHOWED_AD_COUNT);
            // Adds the ad's first score value to the placement's running eCPM total for shown ads.
            placementFeedback.addAmount(PlacementMetric.TOTAL_ECPM_FOR_SHOWN, score.first);
        }
        ActionType actionType = StatsRecorder.actionTypeFor(placement);
        EventBus.post(new ImpressionEvent(ad, actionType, isValid));
        // Posted whether or not the impression was valid; adRankScore.first is the same value
        // added to the eCPM total above.
        EventBus.post(new AdStatsEvent(AdEventKind.IMPRESSION, isValid, placementConfig, adTracker.session.currentId(), placement, adRankScore.first));
    }

    @Override
    public void onClick(AdItem ad) {
        // The click callback runs before validation, so it fires even for clicks the tracker
        // rejects.
        reporter.onAdClicked();

        StatsRecorder adTracker = this.adTracker;
        AdPlacementKey placement = this.placement;
        long placementId = StatsRecorder.placementIdOf(ad);
        PlacementConfig placementConfig = (PlacementConfig) ad.placement;
        AdRankScore adRankScore = (AdRankScore) ad.origin;

        boolean isValid = adTracker.impressions.markShown(ad, 2);
        if (isValid) {
            adTracker.reporter.report(AdEventType.CLICK, ad, placement, placementId);
            adTracker.stats.forSpace(placement.spaceType).increment(SpaceMetric.CLICKED_AD_COUNT);
            adTracker.stats.forPlacement(placementId).increment(PlacementMetric.CLICKED_AD_COUNT);
        }

        ActionType actionType = StatsRecorder.actionTypeFor(placement);
        EventBus.post(new ClickEvent(ad, isValid, actionType));
        EventBus.post(new AdStatsEvent(AdEventKind.CLICK, isValid, placementConfig, adTracker.session.currentId(), placement, adRankScore.first));
    }

    @Override
    public void onOpportunity(AdItem ad) {
        StatsRecorder adTracker = this.adTracker;
        AdPlacementKey placement = this.placement;

        PlacementConfig placementConfig = (PlacementConfig) ad.placement;
        AdRankScore adRankScore = (AdRankScore) ad.origin;

        // Unlike onOpportunityMissed, only the opportunity count goes up and no reason is
        // recorded.
        adTracker.stats.forSpace(placement.spaceType).increment(SpaceMetric.OPPORTUNITY_COUNT);
        EventBus.post(new OpportunityEvent(placementConfig.sourceName, placementConfig.adUnitId, StatsRecorder.actionTypeFor(placement)));

        // The validity argument is null for opportunities, since nothing was shown or clicked.
        EventBus.post(new AdStatsEvent(
                AdEventKind.OPPORTUNITY, null, placementConfig, adTracker.session.currentId(), placement, adRankScore.first));
    }
}
