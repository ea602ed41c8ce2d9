/*
 * Immutable event carrying the UI action to be counted.
 */
package unnamed;

public class UiActionEvent {
    public final UiAction type;

    public UiActionEvent(UiAction type) {
        this.type = type;
    }
}
