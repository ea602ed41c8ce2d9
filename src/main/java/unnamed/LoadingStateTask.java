/*
 * An immutable event that pairs the tab with whether it is now loading.
 */
package unnamed;

/**
 * Posted when a tab starts or stops loading in the foreground.
 */
public class LoadingStateTask {
    public final Tab tab;
    public final boolean loading;

    public LoadingStateTask(Tab tab, boolean loading) {
        this.tab = tab;
        this.loading = loading;
    }
}
