/*
 * Treats any editor action from the name field as a confirm, but only while the confirm button is
 * enabled. It always reports the action as handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.opera.android.downloads.DownloadConfirmationSheet;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    final DownloadConfirmationSheet sheet;

    private EditorActionListener(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    public EditorActionListener(DownloadConfirmationSheet sheet, byte ignored) {
        this(sheet);
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (DownloadConfirmationSheet.getConfirmButton(sheet).isEnabled()) {
            // Passes true here, while the text-change and focus paths pass false.
            DownloadConfirmationSheet.confirmFileName(sheet, true);
        }
        return true;
    }
}
