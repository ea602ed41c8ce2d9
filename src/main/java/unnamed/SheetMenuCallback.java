/*
 * Tracks the checkbox action-mode callbacks bound for the sheet and sends menu item clicks to the
 * edit or copy-link actions. bindCallbacks stores the callbacks, onAction forgets them, and
 * dismissActionMode dismisses any bound ones. DownloadSheetFragment uses its result to decide
 * whether a close or menu key press goes on.
 */
package unnamed;

import com.opera.android.downloads.DownloadConfirmationSheet;

public final class SheetMenuCallback implements CheckboxMenuHandler {
    final DownloadConfirmationSheet sheet;
    private CheckboxStateListener actionMode;

    private SheetMenuCallback(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    public SheetMenuCallback(DownloadConfirmationSheet sheet, byte ignored) {
        this(sheet);
    }

    @Override
    public final void onAction() {
        actionMode = null;
    }

    @Override
    public final void bindCallbacks(CheckboxStateListener callbacks) {
        actionMode = callbacks;
    }

    /**
     * Performs the edit or copy action and always returns true. Unknown ids do nothing.
     */
    @Override
    public final boolean onItemClicked(int itemId) {
        switch (itemId) {
            case R.id.menuid_download_edit:
                // The request is marked before editing starts; copy-link below follows the same
                // order.
                DownloadConfirmationSheet.setEditRequested(sheet, Boolean.TRUE);
                DownloadConfirmationSheet.startEditing(sheet);
                break;
            case R.id.menuid_download_copy_link:
                DownloadConfirmationSheet.setCopyRequested(sheet, Boolean.TRUE);
                DownloadConfirmationSheet.copyLink(sheet);
                break;
            default:
                break;
        }
        return true;
    }

    final boolean dismissActionMode() {
        if (actionMode == null) {
            return false;
        } else {
            // actionMode is not cleared here; it stays bound until onAction resets it.
            actionMode.onDismiss();
            return true;
        }
    }
}
