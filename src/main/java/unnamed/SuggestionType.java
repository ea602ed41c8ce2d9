package unnamed;

/**
 * Where a suggestion comes from.
 */
public enum SuggestionType {
    DEFAULT,
    BOOKMARK,
    FAVORITE,
    HISTORY,
    SEARCH,
    SEARCH_SUGGESTION,
    SEARCH_FOR_URL,
    TRENDING_SEARCH
}
