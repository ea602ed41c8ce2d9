/*
 * An immutable event with two flags, restored and recreated, set at construction.
 */
package unnamed;

public class StartupEvent {
    public final boolean restored;
    public final boolean recreated;

    public StartupEvent(boolean restored, boolean recreated) {
        this.restored = restored;
        this.recreated = recreated;
    }
}
