/*
 * Forwards a click on the download action option to the sheet's performAction.
 */
package unnamed;

import android.view.View;

import com.opera.android.downloads.DownloadConfirmationSheet;

final class SheetActionClickListener implements View.OnClickListener {
    private final DownloadConfirmationSheet sheet;

    SheetActionClickListener(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // SheetInitializer attaches this only when the source tab is active.
        sheet.performAction();
    }
}
