/*
 * create builds a yes/no ConfirmDialog whose title depends on update, and routes both buttons back
 * to this object's onClick. Only yes calls the callback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks whether to save, or with update set to change, the password just entered on a page; yes
 * reports DialogResult.POSITIVE to the callback.
 */
public class SavePasswordDialog implements DialogProvider, DialogInterface.OnClickListener {
    private final boolean update;
    private final DialogCallback callback;

    public SavePasswordDialog(boolean update, DialogCallback callback) {
        this.update = update;
        this.callback = callback;
    }

    @Override
    public ManagedDialog create(Context context, Tab tab) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(update ? "Update saved password?" : "Save password?");
        dialog.setPositiveButton(android.R.string.yes, this);
        dialog.setNegativeButton(android.R.string.no, this);
        return dialog;
    }

    /**
     * Does nothing, because every button click already dismisses the dialog in onClick.
     */
    @Override
    public void dismiss() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The no button leaves the callback uncalled, so callers must not wait for a negative
        // result.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            callback.onResult(DialogResult.POSITIVE);
        }
        // Runs for every button, so the dialog closes whether or not the callback fired.
        dialog.dismiss();
    }
}
