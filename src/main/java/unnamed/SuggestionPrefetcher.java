package unnamed;

/**
 * Gets the search suggestion providers ready before the first keystroke.
 */
final class SuggestionPrefetcher {
    private static boolean initialized;
    private static boolean warm;

    private SuggestionPrefetcher() {
    }

    static void init() {
        initialized = true;
    }

    static void warmUp() {
        if (initialized && !warm) {
            warm = true;
            SearchEngineManager.getInstance().reload();
        }
    }
}
