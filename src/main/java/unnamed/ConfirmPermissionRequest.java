package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The confirmation a page asks for: its domain asks, and the user agrees or not.
 */
final class ConfirmPermissionRequest implements DialogProvider, DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final ExternalRequest request;
    private final String domain;
    private final String address;
    private ConfirmDialog dialog;

    ConfirmPermissionRequest(ExternalRequest request, String domain, String address) {
        this.request = request;
        this.domain = domain;
        this.address = address;
    }

    @Override
    public ManagedDialog create(Context context, Tab tab) {
        dialog = new ConfirmDialog(context);
        dialog.setTitle(domain);
        dialog.setMessage(address);
        dialog.setPositiveButton(android.R.string.ok, this);
        dialog.setNegativeButton(android.R.string.cancel, this);
        dialog.setOnCancelListener(this);
        return dialog;
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            request.onConfirm(null);
        } else {
            request.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        request.onCancel();
    }
}
