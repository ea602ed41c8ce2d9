/*
 * Group of per-reason counters for failed requests, nested under one placement's feedback and
 * restored from JSON by reason name.
 */
package unnamed;

public final class FailedRequestInfo extends FeedbackGroup<FailedRequestReason> {
    final PlacementFeedback placement;

    FailedRequestInfo(PlacementFeedback placementFeedback, FeedbackListener feedbackListener) {
        super(feedbackListener);
        this.placement = placementFeedback;
    }

    /**
     * loadAll fills only reasons that already hold a metric, and PlacementFeedback pre-creates one
     * for every reason.
     */
    @Override
    public final void load(JsonValue jsonValue) {
        loadAll(jsonValue, FailedRequestReason.values());
    }
}
