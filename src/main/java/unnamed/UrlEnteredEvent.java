/*
 * Immutable event with the entered URL; only this package can create it, through the byte-tagged
 * constructor.
 */
package unnamed;

public class UrlEnteredEvent {
    public final String url;
    /** Whether the active tab was blank when the URL was entered. */
    public final boolean fromBlankTab;

    UrlEnteredEvent(String url, boolean fromBlankTab, byte unused) {
        this.url = url;
        this.fromBlankTab = fromBlankTab;
    }
}
