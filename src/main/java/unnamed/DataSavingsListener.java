/*
 * Callbacks for the sheet's outcomes: enable chosen, cancel chosen, or dismissed.
 */
package unnamed;

/**
 * Outcome of the sheet that offers to turn data savings back on.
 */
public interface DataSavingsListener {
    void onEnable();

    void onCancel();

    /**
     * reason is null when the sheet was closed without being hidden or dismissed.
     */
    void onDismissed(DismissReason reason);
}
