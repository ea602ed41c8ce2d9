/*
 * Immutable pair of a tab and its newest load progress, carried as an event.
 */
package unnamed;

/**
 * Posted when a tab's load progress changes.
 */
public final class ProgressTask {
    public final Tab tab;
    public final int progress;

    public ProgressTask(Tab tab, int progress) {
        this.tab = tab;
        this.progress = progress;
    }
}
