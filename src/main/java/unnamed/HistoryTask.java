/*
 * Holds the tab whose history navigation is being reported; the reference cannot change.
 */
package unnamed;

/**
 * Posted when a tab navigates in its history.
 */
public final class HistoryTask {
    public final Tab tab;

    public HistoryTask(Tab tab) {
        this.tab = tab;
    }
}
