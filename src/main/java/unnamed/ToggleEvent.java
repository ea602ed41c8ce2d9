/*
 * Carries only an int kind naming what was toggled.
 */
package unnamed;

public class ToggleEvent {
    public final int kind;

    public ToggleEvent(int kind) {
        this.kind = kind;
    }
}
