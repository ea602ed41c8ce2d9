/*
 * Holds only the tab whose page changed and carries no active flag.
 */
package unnamed;

/**
 * Posted when a tab's page was replaced by another.
 */
public final class TabReplacedEvent {
    public final Tab tab;

    public TabReplacedEvent(Tab tab) {
        this.tab = tab;
    }
}
