package unnamed;

/**
 * Posted when a tab's state changes.
 */
public final class TabChangedEvent {
    public final Tab tab;

    public TabChangedEvent(Tab tab) {
        this.tab = tab;
    }
}
