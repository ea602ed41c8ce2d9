/*
 * An ad store that also counts ad feedback. It counts shown ads per placement id and placed ads
 * per space name in the feedback store, and builds stats events for ads outside a space. Several
 * fields are aliases: feedback and statsStore are the same store, and the three device fields are
 * the same DeviceInfo. Expired ads are handed to the store's discard.
 */
package unnamed;

/**
 * Keeps the statistics of the ads: it is the store of the ad queue and records which ads were
 * shown, placed and left to expire in the feedback store, keyed by placement id.
 */
public class StatsRecorder extends AdStore {
    public final FeedbackStore feedback;
    /** The per-placement statistics, by placement id. */
    public final FeedbackStore statsStore;
    public final DeviceInfo connectivity;
    public final DeviceInfo networkMonitor;
    public final DeviceInfo connectionTypeProvider;
    public final AdsConfig config;
    /** The id of this ads session, fixed for the life of the process. */
    public final AdSourceFactory.IdProvider session;
    /** The feed session under way, or null. */
    public String feedSession;
    /** The feedback counters by ad space and by placement. */
    public final Stats stats = new Stats();
    /** Where impressions and clicks are reported for the ads server. */
    public final EventReporter reporter = new EventReporter();
    /** Which ads were already counted as shown. */
    public final ImpressionTracker impressions = new ImpressionTracker();

    public StatsRecorder(Clock clock, FeedbackStore feedback, DeviceInfo deviceInfo, AdsConfig config) {
        // The base store gets its own new UsageTracker, not shared with any other recorder.
        super(clock, new UsageTracker());
        this.feedback = feedback;
        this.statsStore = feedback;
        this.connectivity = deviceInfo;
        this.networkMonitor = deviceInfo;
        this.connectionTypeProvider = deviceInfo;
        this.config = config;
        // The id is drawn once per recorder, and the lambda returns that same string on every
        // call.
        String sessionId = java.util.UUID.randomUUID().toString();
        this.session = () -> sessionId;
    }

    /**
     * Stand-in for the ads server's event reporting, which is not rebuilt here: each event is
     * only logged.
     */
    public static final class EventReporter {
        /**
         * Writes one debug log line with the type, placement, placement id and ad id separated by
         * spaces.
         */
        public void report(AdEventType type, AdItem ad, AdPlacementKey placement, long placementId) {
            android.util.Log.d("AdEvents", type + " " + placement + " " + placementId + " " + ad.adId);
        }
    }

    /** The counters of the current feedback bundle. */
    public final class Stats {
        /**
         * Inner, not static, so the counters always go through the recorder's own feedback store.
         */
        public SpaceFeedback forSpace(String spaceName) {
            return feedback.getSpaceFeedback(spaceName);
        }

        public PlacementFeedback forPlacement(long placementId) {
            return feedback.getPlacementFeedback(placementId);
        }
    }

    /** The id of the ad's placement, or -1 for an ad not placed by the ad config. */
    public static long placementIdOf(AdItem ad) {
        // Ads placed by anything other than a PlacementConfig share the -1 bucket.
        return ad.placement instanceof PlacementConfig ? ((PlacementConfig) ad.placement).placementId : -1L;
    }

    /** The stats event of an ad seen outside an ad space, such as one dropped from the cache. */
    public static AdStatsEvent record(AdItem ad, String sessionId, AdEventKind kind, Boolean isValid) {
        // A null placement config in the event means the ad was not placed by the ad config.
        PlacementConfig placementConfig = ad.placement instanceof PlacementConfig ? (PlacementConfig) ad.placement : null;
        // ad.origin is cast to AdRankScore, so an ad with any other origin type throws
        // ClassCastException here; only its first value goes into the event.
        return new AdStatsEvent(kind, isValid, placementConfig, sessionId, null, ((AdRankScore) ad.origin).first);
    }

    /** The statistics action of an ad space: its position in the space order. */
    public static ActionType actionTypeFor(AdPlacementKey placement) {
        // Uses the enum position, so reordering AdPlacementKey changes which action each space
        // reports.
        return ActionType.fromInt(placement.ordinal());
    }

    public final void recordShown(AdItem ad, boolean paused) {
        // Counts one shown ad against the ad's placement id, which is -1 for ads without a
        // PlacementConfig.
        feedback.getPlacementFeedback(placementIdOf(ad)).increment(PlacementMetric.SHOWED_AD_COUNT);
    }

    public final void recordPlacement(AdItem ad, AdPlacementKey placement) {
        // Space counters are keyed by the enum constant's name, so renaming a constant starts a
        // new counter.
        feedback.getSpaceFeedback(placement.name()).increment(SpaceMetric.SHOWED_AD_COUNT);
    }

    public final void recordExpired(AdItem ad) {
        discard(ad);
    }
}
