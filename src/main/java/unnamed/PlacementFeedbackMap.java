/*
 * Placement groups keyed by numeric id, written under "id" and read back as longs, e.g. "id": 42
 * restores key 42L.
 */
package unnamed;

public final class PlacementFeedbackMap extends KeyedFeedbackGroup {
    PlacementFeedbackMap(FeedbackListener feedbackListener) {
        super("id", feedbackListener);
    }

    @Override
    protected final FeedbackGroup createGroup(FeedbackListener feedbackListener) {
        return new PlacementFeedback(feedbackListener);
    }

    @Override
    protected final Object keyOf(JsonValue jsonValue) {
        return Long.valueOf(jsonValue.asLong());
    }
}
