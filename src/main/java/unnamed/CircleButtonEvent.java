/*
 * Immutable holder of one action string, set once at construction.
 */
package unnamed;

public class CircleButtonEvent {
    public final String action;

    public CircleButtonEvent(String action) {
        this.action = action;
    }
}
