/*
 * An immutable event carrying a single boolean value, set at construction.
 */
package unnamed;

public class StartupCheckEvent {
    public final boolean value;

    public StartupCheckEvent(boolean value) {
        this.value = value;
    }
}
