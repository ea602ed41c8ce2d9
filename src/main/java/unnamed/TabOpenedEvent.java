/*
 * Holds only the opened tab and carries no active flag.
 */
package unnamed;

/**
 * Posted when a tab is opened.
 */
public final class TabOpenedEvent {
    public final Tab tab;

    public TabOpenedEvent(Tab tab) {
        this.tab = tab;
    }
}
