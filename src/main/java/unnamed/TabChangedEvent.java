/*
 * Adds nothing of its own; the base constructor works out the active flag.
 */
package unnamed;

/**
 * Posted when a tab's state changes.
 */
public final class TabChangedEvent extends TabEvent {
    public TabChangedEvent(Tab tab) {
        super(tab);
    }
}
