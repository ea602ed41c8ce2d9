package unnamed;

public enum SuggestionType {
    DEFAULT,
    SEARCH_FOR_URL,
    TRENDING_SEARCH
}
