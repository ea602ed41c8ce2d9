/*
 * Per-space feedback: opportunity, shown and clicked counts, plus the missed-opportunity reasons.
 */
package unnamed;

public final class SpaceFeedback extends FeedbackGroup<SpaceMetric> {
    public final MissedOpportunityInfo missedOpportunityInfo;

    /**
     * Every key, including each missed-opportunity reason, is pre-created so loadAll restores it
     * and the output always lists it.
     */
    SpaceFeedback(FeedbackListener feedbackListener) {
        super(feedbackListener);
        this.missedOpportunityInfo = new MissedOpportunityInfo(this, feedbackListener);
        for (MissedOpportunityReason reason : MissedOpportunityReason.values()) {
            this.missedOpportunityInfo.put(reason, new LongMetric());
        }
        put(SpaceMetric.CLICKED_AD_COUNT, new LongMetric());
        put(SpaceMetric.MISSED_OPPORTUNITY_INFO, this.missedOpportunityInfo);
        put(SpaceMetric.OPPORTUNITY_COUNT, new LongMetric());
        put(SpaceMetric.SHOWED_AD_COUNT, new LongMetric());
    }

    @Override
    public final void load(JsonValue jsonValue) {
        loadAll(jsonValue, SpaceMetric.values());
    }
}
