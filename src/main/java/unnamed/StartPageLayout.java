/*
 * Layouts are picked by their ordinal from a stored number, so reordering the constants changes
 * which layout a number picks. NONE is also the fallback.
 */
package unnamed;

public enum StartPageLayout {
    DISCOVER, NEWSFEED, NONE
}
