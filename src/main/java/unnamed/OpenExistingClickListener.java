/*
 * On click, asks the download manager to open the duplicate found by the sheet's checker, passing
 * the sheet's context and true.
 */
package unnamed;

import android.view.View;

import com.opera.android.downloads.DownloadConfirmationSheet;

final class OpenExistingClickListener implements View.OnClickListener {
    private final DownloadConfirmationSheet sheet;

    OpenExistingClickListener(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        DownloadConfirmationSheet sheet = this.sheet;
        // This listener is attached only when a duplicate exists, so duplicate is non-null here.
        ServiceLocator.getDownloadManager().open(sheet.duplicateChecker.duplicate, sheet.getContext(), true);
    }
}
