/*
 * Shared stateless extractor that casts its input to AdRankScore and returns that object's first
 * field.
 */
package unnamed;

public final class FeedbackValueExtractor implements Extractor {
    public static final Extractor extractor = new FeedbackValueExtractor();

    private FeedbackValueExtractor() {
    }

    @Override
    public final Object extract(Object obj) {
        return ((AdRankScore) obj).first;
    }
}
