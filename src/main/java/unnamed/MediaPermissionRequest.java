/*
 * Overrides the dialog title. A secure request shows a secure scheme prefix followed by only the
 * host of the address; any other request shows the whole address.
 */
package unnamed;

import android.net.Uri;

/**
 * Asks whether to leave the page, which wants the user to stay; a secure page is named as such.
 */
final class MediaPermissionRequest extends ConfirmPermissionRequest {
    private final boolean secure;

    MediaPermissionRequest(ExternalRequest request, String domain, String address, boolean secure) {
        super(request, domain, address);
        this.secure = secure;
    }

    @Override
    String title() {
        return secure ? "https://" + Uri.parse(address).getHost() : address;
    }
}
