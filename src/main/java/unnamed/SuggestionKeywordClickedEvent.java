package unnamed;

/**
 * The keyword of a suggestion was tapped, to search on with it.
 */
public class SuggestionKeywordClickedEvent {
    public final SuggestionType type;

    public SuggestionKeywordClickedEvent(SuggestionType type) {
        this.type = type;
    }
}
