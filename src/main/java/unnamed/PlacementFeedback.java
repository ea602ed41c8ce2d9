/*
 * Per-placement feedback: request, ad, click and duration counters, eCPM totals, and two nested
 * groups for failed-request reasons and RTB metrics.
 */
package unnamed;

public final class PlacementFeedback extends FeedbackGroup<PlacementMetric> {
    public final FailedRequestInfo failedRequestInfo;
    public final RtbFeedback rtbFeedback;

    /**
     * Every key is pre-created so loadAll can restore it and the JSON output always includes it,
     * even at zero. The RTB group starts empty, and its metrics appear on the first addCount or
     * addAmount.
     */
    PlacementFeedback(FeedbackListener feedbackListener) {
        super(feedbackListener);
        this.failedRequestInfo = new FailedRequestInfo(this, feedbackListener);
        for (FailedRequestReason reason : FailedRequestReason.values()) {
            this.failedRequestInfo.put(reason, new LongMetric());
        }
        this.rtbFeedback = new RtbFeedback(this, feedbackListener);
        put(PlacementMetric.AD_COUNT, new LongMetric());
        put(PlacementMetric.TOTAL_FAILED_REQUEST_DURATION, new LongMetric());
        put(PlacementMetric.TOTAL_SUCCESSFUL_REQUEST_DURATION, new LongMetric());
        put(PlacementMetric.CLICKED_AD_COUNT, new LongMetric());
        put(PlacementMetric.EXPIRED_AD_COUNT, new LongMetric());
        put(PlacementMetric.FAILED_REQUEST_INFO, this.failedRequestInfo);
        put(PlacementMetric.REQUEST_COUNT, new LongMetric());
        put(PlacementMetric.SHOWED_AD_COUNT, new LongMetric());
        // The eCPM totals are doubles and must be updated through addAmount; addCount on them
        // fails the cast.
        put(PlacementMetric.TOTAL_ECPM_FOR_ALL, new DoubleMetric());
        put(PlacementMetric.TOTAL_ECPM_FOR_SHOWN, new DoubleMetric());
        put(PlacementMetric.RTB_FEEDBACK, this.rtbFeedback);
    }

    @Override
    public final void load(JsonValue jsonValue) {
        loadAll(jsonValue, PlacementMetric.values());
    }
}
