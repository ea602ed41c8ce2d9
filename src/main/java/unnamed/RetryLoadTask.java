/*
 * An immutable event naming the tab it concerns, fixed at construction.
 */
package unnamed;

/**
 * Posted when a tab goes back to its previous page instead of reloading.
 */
public class RetryLoadTask {
    public final Tab tab;

    public RetryLoadTask(Tab tab) {
        this.tab = tab;
    }
}
