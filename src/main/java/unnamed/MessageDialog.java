/*
 * A DialogProvider that builds a new ConfirmDialog from two string resource ids on every create.
 * The dialog has an OK button whose click handler is this object.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog that only tells something: a title, a message and an OK button.
 */
public class MessageDialog implements DialogProvider, DialogInterface.OnClickListener {
    private final int titleId;
    private final int messageId;

    public MessageDialog(int titleId, int messageId) {
        this.titleId = titleId;
        this.messageId = messageId;
    }

    @Override
    public ManagedDialog create(Context context, Tab tab) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(titleId);
        dialog.setMessage(messageId);
        dialog.setPositiveButton(android.R.string.ok, this);
        return dialog;
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button closes the dialog; the only one set is OK.
        dialog.dismiss();
    }
}
