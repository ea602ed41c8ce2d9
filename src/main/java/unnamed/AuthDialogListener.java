/*
 * AuthDialog calls onProceed from OK and onCancel when the dialog is cancelled.
 */
package unnamed;

/**
 * Answer to an HTTP authentication request: the credentials to go on with, or a cancel.
 */
public interface AuthDialogListener {
    void onCancel();

    void onProceed(String username, String password);
}
