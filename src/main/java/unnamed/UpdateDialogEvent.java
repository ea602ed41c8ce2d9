/*
 * Immutable event carrying an int code for the dialog action taken.
 */
package unnamed;

public class UpdateDialogEvent {
    public final int action;

    public UpdateDialogEvent(int action) {
        this.action = action;
    }
}
