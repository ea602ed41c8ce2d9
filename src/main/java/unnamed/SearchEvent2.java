package unnamed;

/**
 * Tells that the default search engines have been loaded.
 */
public final class SearchEvent2 {
}
