/*
 * Event holding a single enabled flag set at construction.
 */
package unnamed;

public class FlagEvent {
    public final boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
