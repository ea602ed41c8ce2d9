/*
 * After each edit, shows the name's byte count against a fixed limit of 255, and enables confirm
 * only when the name has non-whitespace text.
 */
package unnamed;

import android.text.Editable;

import com.opera.android.R;
import com.opera.android.downloads.DownloadConfirmationSheet;

public final class NameLengthWatcher extends TextWatcherBase {
    final DownloadConfirmationSheet sheet;

    private NameLengthWatcher(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    public NameLengthWatcher(DownloadConfirmationSheet sheet, byte ignored) {
        this(sheet);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String s = editable.toString();
        int nameLengthBytes = DownloadFileNames.getByteLength(s);
        int maxLengthBytes = 255;
        String limitIndicator = sheet.getContext().getString(R.string.file_name_length_format, nameLengthBytes,
                maxLengthBytes);
        DownloadConfirmationSheet.getLengthIndicator(sheet).setText(limitIndicator);
        // The limit is only shown; a name over 255 still leaves confirm enabled as long as it is
        // not blank.
        DownloadConfirmationSheet.getConfirmButton(sheet).setEnabled(!s.trim().isEmpty());
    }
}
