/*
 * Reuses the page confirmation with only an OK button. OK calls onConfirm with the default null
 * answer, and cancelling the dialog still reaches onCancel.
 */
package unnamed;

/**
 * The alert a page shows: a message from the page's domain, with one button.
 */
final class ContentPermissionRequest extends ConfirmPermissionRequest {
    ContentPermissionRequest(ExternalRequest request, String domain, String address) {
        super(request, domain, address);
    }

    @Override
    boolean hasCancel() {
        return false;
    }
}
