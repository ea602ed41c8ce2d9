/*
 * Tab event for a switch to another history entry. It carries what started the switch, the new
 * index, whether it is a restore, and the activity tracker taken from the service locator.
 */
package unnamed;

/**
 * Posted when a tab switches to another page of its history: the tab, what started the switch,
 * the new history index and whether the page is being restored.
 */
public class PageSwitchTask extends TabEvent {
    public final NavigationSource source;
    public final int index;
    public final boolean restoring;
    public final TabManager tabManager;

    public PageSwitchTask(Tab tab, NavigationSource source, int index, boolean restoring) {
        super(tab);
        this.source = source;
        this.index = index;
        this.restoring = restoring;
        this.tabManager = ServiceLocator.getActivityTracker();
    }
}
