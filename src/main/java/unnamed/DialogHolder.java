/*
 * Immutable wrapper around one BaseDialogFragment reference.
 */
package unnamed;

public class DialogHolder {
    public final BaseDialogFragment dialog;

    public DialogHolder(BaseDialogFragment baseDialogFragment) {
        dialog = baseDialogFragment;
    }
}
