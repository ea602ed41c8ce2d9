/*
 * Holds only the closed tab and, unlike TabEvent, carries no active flag.
 */
package unnamed;

/**
 * Posted when a tab is closed.
 */
public final class TabClosedEvent {
    public final Tab tab;

    public TabClosedEvent(Tab tab) {
        this.tab = tab;
    }
}
