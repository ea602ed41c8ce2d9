/*
 * An immutable event object that carries the affected tab.
 */
package unnamed;

/**
 * Posted when a page of the tab runs into a certificate error.
 */
public final class SslErrorEvent {
    public final Tab tab;

    public SslErrorEvent(Tab tab) {
        this.tab = tab;
    }
}
