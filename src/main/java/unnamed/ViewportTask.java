/*
 * Immutable event that names a tab and its load progress as current out of expected, for example
 * 30 of 100.
 */
package unnamed;

/**
 * Posted with a tab's load progress: the current value and the value that completes it.
 */
public class ViewportTask {
    public final Tab tab;
    public final int current;
    public final int expected;

    public ViewportTask(Tab tab, int current, int expected) {
        this.tab = tab;
        this.current = current;
        this.expected = expected;
    }
}
