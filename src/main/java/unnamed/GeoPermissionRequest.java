/*
 * A confirm request that titles its dialog with the domain, adding the certificate when present.
 * It answers with the text typed into a field it adds to the dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

/**
 * The prompt a page shows: a question from the page's domain with a text to fill in; the
 * certificate names who secured the page, when it is secure.
 */
final class GeoPermissionRequest extends ConfirmPermissionRequest {
    private final String certificate;
    private EditText input;

    GeoPermissionRequest(ExternalRequest request, String domain, String address, String certificate) {
        super(request, domain, address);
        this.certificate = certificate;
    }

    @Override
    String title() {
        // For example, domain "example.org" with certificate "C" gives "example.org (C)", while a
        // null certificate gives just the domain.
        return certificate != null ? domain + " (" + certificate + ")" : domain;
    }

    @Override
    void addContent(Context context, ConfirmDialog dialog) {
        input = new EditText(context);
        dialog.setView(input);
    }

    @Override
    String answer() {
        // addContent must run first, because input is set only there.
        return input.getText().toString();
    }
}
