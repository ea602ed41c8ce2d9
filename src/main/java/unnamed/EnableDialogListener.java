/*
 * Callbacks for the three ways the enable dialog can end.
 */
package unnamed;

public interface EnableDialogListener {
    void onCancel();

    void onNegative();

    void onPositive();
}
