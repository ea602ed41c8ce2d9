/*
 * Sends any click on its view to the sheet's dismiss handler, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.opera.android.downloads.DownloadConfirmationSheet;

public final class SheetDismissClickListener implements View.OnClickListener {
    private final DownloadConfirmationSheet sheet;

    public SheetDismissClickListener(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        sheet.onDismissClicked();
    }
}
