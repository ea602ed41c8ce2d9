/*
 * Root of the feedback tree: it holds a placement map keyed by numeric id and a space map keyed by
 * name. Both are registered under fixed JSON names, so the inherited map logic writes and merges
 * both.
 */
package unnamed;

public final class FeedbackBundle extends FeedbackGroup<Object> {
    public final PlacementFeedbackMap placementFeedbacks;
    public final SpaceFeedbackMap spaceFeedbacks;

    public FeedbackBundle(FeedbackListener listener) {
        super(listener);
        placementFeedbacks = new PlacementFeedbackMap(listener);
        spaceFeedbacks = new SpaceFeedbackMap(listener);
        put("placementFeedbacks", placementFeedbacks);
        put("spaceFeedbacks", spaceFeedbacks);
    }

    /**
     * Creates the placement's group on first access, so callers always get a group back.
     */
    public final PlacementFeedback getPlacementFeedback(long j) {
        return (PlacementFeedback) placementFeedbacks.getOrCreate(Long.valueOf(j), listener);
    }

    public final SpaceFeedback getSpaceFeedback(String str) {
        return (SpaceFeedback) spaceFeedbacks.getOrCreate(str, listener);
    }

    /**
     * Each map loads from its own member of the stored object, and entries absent from the JSON
     * keep what they already hold.
     */
    @Override
    public final void load(JsonValue jsonValue) {
        placementFeedbacks.load(jsonValue.asObject().get("placementFeedbacks"));
        spaceFeedbacks.load(jsonValue.asObject().get("spaceFeedbacks"));
    }
}
