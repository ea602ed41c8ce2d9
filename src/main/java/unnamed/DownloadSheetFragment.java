/*
 * Hosts the download confirmation sheet as a sheet view and keeps the sheet in step with its
 * lifecycle. Pause marks the sheet paused and drops its fragment link, resume refreshes a paused
 * sheet and relinks it, and destroying the view cancels any pending dialog. Close and the menu key
 * both try first to dismiss an open action mode.
 */
package unnamed;

import android.view.View;

import com.opera.android.downloads.DownloadConfirmationSheet;

public final class DownloadSheetFragment extends SheetView implements ActivityStarter {
    static DownloadSheetFragment create(int id, SheetLifecycleListener listener, SheetParams params) {
        DownloadSheetFragment fragment = new DownloadSheetFragment();
        init(fragment, id, listener, params);
        return fragment;
    }

    @Override
    protected final void close(boolean value) {
        // When value is true and an action mode was open, dismissing it uses up the close and the
        // sheet stays; a false value always closes.
        if (!value || !((DownloadConfirmationSheet) sheet).menuCallback.dismissActionMode()) {
            super.close(value);
        }
    }

    @Override
    public final boolean onMenuKey() {
        DownloadConfirmationSheet sheet = (DownloadConfirmationSheet) this.sheet;
        // The menu key is always reported as handled, and the options menu opens only when no
        // action mode was dismissed.
        if (!sheet.menuCallback.dismissActionMode()) {
            sheet.showOptionsMenu((View) sheet.findViewById(R.id.options_menu_btn));
        }
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        DownloadConfirmationSheet sheet = (DownloadConfirmationSheet) this.sheet;
        if (sheet.pendingDialog != null) {
            sheet.pendingDialog.cancel();
            // Clearing the field after cancel stops a later destroy from cancelling the same
            // dialog again.
            sheet.pendingDialog = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        DownloadConfirmationSheet sheet = (DownloadConfirmationSheet) this.sheet;
        sheet.paused = true;
        sheet.fragment = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        DownloadConfirmationSheet sheet = (DownloadConfirmationSheet) this.sheet;
        // Only a resume that follows a pause refreshes the sheet; the first resume just links the
        // fragment.
        if (sheet.paused) {
            sheet.paused = false;
            sheet.needsRefresh = true;
            sheet.refresh();
        }
        // The link is set after any refresh, so during that refresh fragment is still null from
        // the pause.
        sheet.fragment = this;
    }
}
