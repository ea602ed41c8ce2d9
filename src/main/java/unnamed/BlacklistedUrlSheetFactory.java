/*
 * Holds the URL, continue callback and message text id until a sheet is ready, then passes them to
 * the sheet's bind; closing needs no cleanup.
 */
package unnamed;

import com.opera.android.browser.dialog.BlacklistedUrlSheet;
import com.opera.android.sheet.Sheet;

/**
 * Binds a new blacklisted-site warning sheet to its URL, continue callback and message.
 */
public final class BlacklistedUrlSheetFactory implements SheetLifecycleListener {
    private final String url;
    private final Runnable callback;
    private final int messageTextId;

    public BlacklistedUrlSheetFactory(String url, Runnable callback, int messageTextId) {
        this.url = url;
        this.callback = callback;
        this.messageTextId = messageTextId;
    }

    @Override
    public void bindSheet(Sheet sheet) {
        // The sheet given must be a BlacklistedUrlSheet, otherwise the cast throws
        // ClassCastException.
        BlacklistedUrlSheet.bind((BlacklistedUrlSheet) sheet, url, callback, messageTextId);
    }

    @Override
    public void onClosed() {
    }
}
