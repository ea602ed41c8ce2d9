/*
 * Handles a confirmation dialog's button press by dismissing the dialog and, for the positive
 * button only, passing the two stored flags to the sheet's proceed step with true.
 */
package unnamed;

import android.content.DialogInterface;

import com.opera.android.downloads.DownloadConfirmationSheet;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final DownloadConfirmationSheet sheet;
    private final boolean flagOne;
    private final boolean flagTwo;

    private ConfirmDialogClickListener(DownloadConfirmationSheet sheet, boolean first, boolean second) {
        this.sheet = sheet;
        flagOne = first;
        flagTwo = second;
    }

    /**
     * The byte argument is unused; it only makes this public constructor distinct from the private
     * one.
     */
    public ConfirmDialogClickListener(DownloadConfirmationSheet sheet, boolean first, boolean second, byte ignored) {
        this(sheet, first, second);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every button dismisses the dialog before any action runs.
        dialogInterface.dismiss();
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                DownloadConfirmationSheet.proceed(sheet, true, flagOne, flagTwo);
                break;
            default:
                break;
        }
    }
}
