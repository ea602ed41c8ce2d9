package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks whether to leave the page, which wants the user to stay; a secure page is named as such.
 */
final class MediaPermissionRequest implements DialogProvider, DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final ExternalRequest request;
    private final String domain;
    private final String address;
    private final boolean secure;
    private ConfirmDialog dialog;

    MediaPermissionRequest(ExternalRequest request, String domain, String address, boolean secure) {
        this.request = request;
        this.domain = domain;
        this.address = address;
        this.secure = secure;
    }

    @Override
    public ManagedDialog create(Context context, Tab tab) {
        dialog = new ConfirmDialog(context);
        dialog.setTitle(secure ? "https://" + android.net.Uri.parse(address).getHost() : address);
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
