/*
 * Immutable pair of the new URL and the handle of the tab that moved to it.
 */
package unnamed;

/**
 * A URL that a tab has moved to.
 */
public final class UrlChange {
    public final String url;
    public final TabHandle tab;

    public UrlChange(String url, TabHandle tab) {
        this.url = url;
        this.tab = tab;
    }
}
