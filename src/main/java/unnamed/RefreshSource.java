/*
 * Lists the four places from which a refresh or a screen opening can be reported.
 */
package unnamed;

/**
 * Where the user asked for a refresh or opened a screen, for usage statistics.
 */
public enum RefreshSource {
    PULL_TO_REFRESH,
    OPERA_MENU,
    TAB_GALLERY,
    DATA_SAVINGS_OVERVIEW
}
