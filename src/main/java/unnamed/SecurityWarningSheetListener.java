/*
 * Holds the callback and the error until the sheet exists, then hands both to the sheet in
 * bindSheet. Closing the sheet needs no work here.
 */
package unnamed;

import android.net.http.SslError;

import com.opera.android.browser.dialog.SecurityWarningSheet;
import com.opera.android.sheet.Sheet;

/**
 * Binds a new certificate warning sheet to its callback and error.
 */
public final class SecurityWarningSheetListener implements SheetLifecycleListener {
    private final SecurityWarningCallback callback;
    private final SslError sslError;

    public SecurityWarningSheetListener(SecurityWarningCallback callback, SslError sslError) {
        this.callback = callback;
        this.sslError = sslError;
    }

    @Override
    public void bindSheet(Sheet sheet) {
        // The cast expects a SecurityWarningSheet; any other kind of sheet throws
        // ClassCastException.
        SecurityWarningSheet.bind((SecurityWarningSheet) sheet, callback, sslError);
    }

    @Override
    public void onClosed() {
    }
}
