/*
 * Builds a ConfirmDialog from four string resource ids when the dialog queue asks for one. It
 * registers itself as the listener for both buttons and for cancel. Either button, or a cancel,
 * reports exactly one DialogResult to the callback. dismiss closes the last dialog created, if
 * any.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks the user to confirm: a title, a message and two buttons, with the outcome told to the
 * callback as a {@link DialogResult}.
 */
public final class ConfirmDialogRequest implements DialogProvider, DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener {
    private final int titleId;
    private final int messageId;
    private final int positiveId;
    private final int negativeId;
    private final DialogCallback callback;
    /**
     * Set by create and kept after that; calling dismiss before any create does nothing.
     */
    private ConfirmDialog dialog;

    public ConfirmDialogRequest(int titleId, int messageId, int positiveId, int negativeId,
            DialogCallback callback) {
        this.titleId = titleId;
        this.messageId = messageId;
        this.positiveId = positiveId;
        this.negativeId = negativeId;
        this.callback = callback;
    }

    @Override
    public final ManagedDialog create(Context context, Tab tab) {
        dialog = new ConfirmDialog(context);
        dialog.setTitle(titleId);
        dialog.setMessage(messageId);
        dialog.setPositiveButton(positiveId, this);
        dialog.setNegativeButton(negativeId, this);
        // Covers cancelling without a button, which never reaches onClick.
        dialog.setOnCancelListener(this);
        return dialog;
    }

    @Override
    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only the positive button maps to POSITIVE; the negative button is reported as CANCELLED,
        // the same as a cancel.
        callback.onResult(which == DialogInterface.BUTTON_POSITIVE ? DialogResult.POSITIVE : DialogResult.CANCELLED);
        // Dismisses only after the callback has run, so the callback sees the dialog still open.
        dialogInterface.dismiss();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A cancel does not go through onClick, so the callback receives one result either way.
        callback.onResult(DialogResult.CANCELLED);
    }
}
