/*
 * Unknown-protocol dialog shown when a page link uses a scheme nothing can handle. create returns
 * no dialog for schemes the user chose to ignore; otherwise it builds a confirm dialog with a
 * "don't show again" checkbox, and the OK handler adds the scheme to the ignore list when that box
 * is checked. The built dialog is kept in a field so the click handler can read the checkbox.
 */
package com.opera.android.browser.obml;

import android.content.Context;
import android.content.DialogInterface;

import com.opera.android.R;
import com.opera.android.settings.SettingsManager;

import unnamed.AppServices;
import unnamed.ConfirmDialog;
import unnamed.DialogProvider;
import unnamed.ManagedDialog;
import unnamed.Tab;

final class ProtocolErrorDialogHandler implements DialogInterface.OnClickListener, DialogProvider {
    ConfirmDialog dialog;
    final OBMLView view;
    final String scheme;

    ProtocolErrorDialogHandler(OBMLView view, String scheme) {
        this.view = view;
        this.scheme = scheme;
    }

    @Override
    public final ManagedDialog create(Context context, Tab tab) {
        ConfirmDialog confirmDialog;
        // The stored list is schemes joined end to end, each ending in ':', such as "tel:mailto:";
        // with a ':' in front, ":tel:" is found, so "tel:" is suppressed and a null dialog
        // returned.
        if ((":" + AppServices.getSettingsManager().getString("ignored_unknown_protocol_errors")).contains(":" + this.scheme)) {
            confirmDialog = null;
        } else {
            confirmDialog = new ConfirmDialog(context);
            confirmDialog.setTitle(R.string.unknown_protocol_title);
            confirmDialog.setMessage(R.string.unknown_protocol_message_format, this.scheme);
            confirmDialog.setPositiveButton(R.string.ok_button, this);
            // The checkbox starts unchecked, so the scheme is only ignored after an explicit
            // choice.
            confirmDialog.setCheckbox(false, R.string.unknown_protocol_dont_show_again);
            confirmDialog.setCanceledOnTouchOutside(false);
            // Kept for onClick, which is only registered on a dialog built here, so the field is
            // set whenever onClick runs.
            this.dialog = confirmDialog;
        }
        return confirmDialog;
    }

    /**
     * Nothing is held open here; the dialog dismisses itself in onClick.
     */
    @Override
    public final void dismiss() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.dialog.isChecked()) {
            SettingsManager manager = AppServices.getSettingsManager();
            // Appends the scheme, which already ends in ':', so the list is joined by colons and
            // matched, after a leading ':', as ':' plus the scheme.
            manager.putString("ignored_unknown_protocol_errors",
                    manager.getString("ignored_unknown_protocol_errors") + this.scheme);
        }
        dialogInterface.dismiss();
    }
}
