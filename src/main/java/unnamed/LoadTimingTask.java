/*
 * An immutable value holding the tab, its load start time, the elapsed time and the highest
 * progress reached, all set in the constructor.
 */
package unnamed;

/**
 * Reports how long a tab's page load took and how far it got.
 */
public final class LoadTimingTask {
    public final Tab tab;
    public final long startTime;
    public final long elapsed;
    public final float maxProgress;

    public LoadTimingTask(Tab tab, long startTime, long elapsed, float maxProgress) {
        this.tab = tab;
        this.startTime = startTime;
        this.elapsed = elapsed;
        this.maxProgress = maxProgress;
    }
}
