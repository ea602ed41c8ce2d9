/*
 * Base for events about a single tab.
 */
package unnamed;

/**
 * An event about one tab; active tells whether that tab is the one shown.
 */
public class TabEvent {
    public final Tab tab;
    public final boolean active;

    public TabEvent(Tab tab) {
        this.tab = tab;
        TabManager manager = ServiceLocator.getActivityTracker();
        // Fixed when the event is built, so a later tab switch does not change it; a null tab is
        // never active.
        this.active = tab != null && manager.getActiveTab() == tab;
    }
}
