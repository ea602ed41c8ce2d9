/*
 * Space groups keyed by name, written under "name" and read back as strings.
 */
package unnamed;

public final class SpaceFeedbackMap extends KeyedFeedbackGroup {
    SpaceFeedbackMap(FeedbackListener feedbackListener) {
        super("name", feedbackListener);
    }

    @Override
    protected final FeedbackGroup createGroup(FeedbackListener feedbackListener) {
        return new SpaceFeedback(feedbackListener);
    }

    @Override
    protected final Object keyOf(JsonValue jsonValue) {
        return jsonValue.asString();
    }
}
