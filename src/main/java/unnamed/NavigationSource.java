/*
 * Lists what can start a navigation and maps each kind to an engine load type.
 */
package unnamed;

/**
 * What started a navigation.
 */
public enum NavigationSource {
    Link,
    Typed,
    UiLink,
    SearchQuery,
    SearchSuggestion,
    External,
    Ad,
    ObmlPopup,
    SavedPage,
    SyncedTab,
    CaptivePortal,
    ErrorPage,
    CompressionModeChange;

    /** The load type that the OBML engine takes: 0 for a link, 1 for a typed address, 2 otherwise. */
    public static int toLoadType(NavigationSource source) {
        // A null source is treated like a link and yields 0. Sources not named in either test,
        // such as Ad or ErrorPage, fall through to 2.
        if (source == null || source == Link || source == ObmlPopup) {
            return 0;
        }
        return source == Typed || source == SearchQuery || source == SearchSuggestion ? 1 : 2;
    }
}
