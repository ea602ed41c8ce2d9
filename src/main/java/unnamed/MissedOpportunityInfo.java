/*
 * Group of per-reason counters for missed opportunities, nested under one space's feedback and
 * restored from JSON by reason name.
 */
package unnamed;

public final class MissedOpportunityInfo extends FeedbackGroup<MissedOpportunityReason> {
    final SpaceFeedback space;

    MissedOpportunityInfo(SpaceFeedback spaceFeedback, FeedbackListener feedbackListener) {
        super(feedbackListener);
        this.space = spaceFeedback;
    }

    /**
     * loadAll fills only reasons that already hold a metric, and SpaceFeedback pre-creates one for
     * every reason.
     */
    @Override
    public final void load(JsonValue jsonValue) {
        loadAll(jsonValue, MissedOpportunityReason.values());
    }
}
