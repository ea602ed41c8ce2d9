/*
 * Shows a page's confirmation as a ConfirmDialog whose title comes from title() and whose message
 * is the address. The user's answer goes to the ExternalRequest: OK calls onConfirm with answer(),
 * while the other button or a cancel calls onCancel. Subclasses shape the dialog through title,
 * addContent, hasCancel and answer. create calls the first three in that order, before and while
 * it adds the buttons, and answer is read only when OK is pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The confirmation a page asks for: its domain asks, and the user agrees or not. The page's other
 * dialogs (alert, prompt, leaving the page) are this one with their own title, buttons and answer.
 */
class ConfirmPermissionRequest implements DialogProvider, DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final ExternalRequest request;
    final String domain;
    final String address;
    /**
     * Set by create and cleared by dismiss, so a second dismiss does nothing.
     */
    private ConfirmDialog dialog;

    ConfirmPermissionRequest(ExternalRequest request, String domain, String address) {
        this.request = request;
        this.domain = domain;
        this.address = address;
    }

    String title() {
        return domain;
    }

    /** Whether the dialog offers cancel beside OK. */
    boolean hasCancel() {
        return true;
    }

    /** Adds what the dialog shows below its message. */
    void addContent(Context context, ConfirmDialog dialog) {
    }

    /** What the page is told on OK. */
    String answer() {
        // Null by default, so a plain confirmation sends no text with onConfirm.
        return null;
    }

    @Override
    public ManagedDialog create(Context context, Tab tab) {
        dialog = new ConfirmDialog(context);
        dialog.setTitle(title());
        dialog.setMessage(address);
        // Runs after the title and message are set and before the buttons are added.
        addContent(context, dialog);
        dialog.setPositiveButton(android.R.string.ok, this);
        if (hasCancel()) {
            // Without this button the dialog can still be cancelled, and a cancel still reaches
            // onCancel.
            dialog.setNegativeButton(android.R.string.cancel, this);
        }
        dialog.setOnCancelListener(this);
        return dialog;
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared, so a later dismiss does not touch a dialog that is already closed.
            dialog = null;
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            request.onConfirm(answer());
        } else {
            // Any button other than the positive one ends the request as cancelled.
            request.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        request.onCancel();
    }
}
