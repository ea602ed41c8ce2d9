/*
 * An immutable event carrying a single boolean value, set at construction.
 */
package unnamed;

public class StartupFlagEvent {
    public final boolean value;

    public StartupFlagEvent(boolean value) {
        this.value = value;
    }
}
