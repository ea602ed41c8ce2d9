/*
 * Rechecks the file name through the sheet's confirm step, with false, on every text change and
 * whenever the field loses focus; gaining focus does nothing.
 */
package unnamed;

import com.opera.android.custom_views.ObservableEditText;
import com.opera.android.downloads.DownloadConfirmationSheet;

public final class SheetTextChangeListener extends TextChangeListenerBase {
    final DownloadConfirmationSheet sheet;

    private SheetTextChangeListener(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    public SheetTextChangeListener(DownloadConfirmationSheet sheet, byte ignored) {
        this(sheet);
    }

    @Override
    public final void onTextChanged(ObservableEditText observableEditText) {
        DownloadConfirmationSheet.confirmFileName(sheet, false);
    }

    @Override
    public final void onFocusChanged(ObservableEditText observableEditText, boolean focused) {
        if (!focused) {
            DownloadConfirmationSheet.confirmFileName(sheet, false);
        }
    }
}
