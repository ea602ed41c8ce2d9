/*
 * One callback, given the engine that is now in use.
 */
package unnamed;

/**
 * Told when the search engine in use changes, since it decides whether ads may be shown.
 */
public interface SearchEngineObserver {
    void onSearchEngineChanged(SearchEngine searchEngine);
}
