/*
 * Click listener for the exit dialog: any button dismisses it, and only BUTTON_POSITIVE then calls
 * killApp(true).
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The exit confirmation: the positive button quits and discards the session.
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
    private final BrowserActivity activity;

    ExitDialogListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first so the dialog is closed before the app is torn down; the negative and
        // neutral buttons only close it.
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.killApp(true);
        }
    }
}
