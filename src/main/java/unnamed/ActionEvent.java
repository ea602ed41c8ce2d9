/*
 * An immutable event that carries which kind of toolbar action was requested.
 */
package unnamed;

/**
 * Asks for a toolbar action, where the toolbar cannot do what was tapped itself.
 */
public class ActionEvent {
    public final ActionType2 type;

    public ActionEvent(ActionType2 type) {
        this.type = type;
    }
}
