/*
 * RTB bid counters and duration totals nested under a placement, restored from JSON by RtbMetric
 * names.
 */
package unnamed;

public final class RtbFeedback extends FeedbackGroup<RtbMetric> {
    final PlacementFeedback placement;

    RtbFeedback(PlacementFeedback placementFeedback, FeedbackListener feedbackListener) {
        super(feedbackListener);
        this.placement = placementFeedback;
    }

    @Override
    public final void load(JsonValue jsonValue) {
        loadAll(jsonValue, RtbMetric.values());
    }
}
