package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * The prompt a page shows: a question from the page's domain with a text to fill in; the
 * certificate names who secured the page, when it is secure.
 */
final class GeoPermissionRequest implements DialogProvider, DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener {
    private final ExternalRequest request;
    private final String domain;
    private final String address;
    private final String certificate;
    private ConfirmDialog dialog;
    private EditText input;

    GeoPermissionRequest(ExternalRequest request, String domain, String address, String certificate) {
        this.request = request;
        this.domain = domain;
        this.address = address;
        this.certificate = certificate;
    }

    @Override
    public ManagedDialog create(Context context, Tab tab) {
        dialog = new ConfirmDialog(context);
        dialog.setTitle(certificate != null ? domain + " (" + certificate + ")" : domain);
        dialog.setMessage(address);
        input = new EditText(context);
        dialog.setView(input);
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
            request.onConfirm(input.getText().toString());
        } else {
            request.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        request.onCancel();
    }
}
