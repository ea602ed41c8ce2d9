/*
 * Implementers answer a pending dialog through onCancel or onConfirm, and getDialogType is derived
 * from isBlocking.
 */
package unnamed;

/**
 * A page's JavaScript dialog (alert, confirm or prompt) waiting for the user's answer.
 */
public interface ExternalRequest {
    void onCancel();

    /**
     * input is the prompt's text, or null for alerts and confirms.
     */
    void onConfirm(String input);

    boolean isBlocking();

    /** The kind of dialog that asks: 1 for one that blocks the page until answered, else 0. */
    default int getDialogType() {
        return isBlocking() ? 1 : 0;
    }
}
