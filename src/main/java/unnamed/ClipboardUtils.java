/*
 * Copies text as plain clip data to whatever clipboard object is stored in the static field.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

/**
 * The clipboard service, looked up once the UI is set up.
 */
public final class ClipboardUtils {
    public static Object clipboardService;

    private ClipboardUtils() {
    }

    static void copyToClipboard(String text) {
        // Does nothing while the field is null or holds anything other than a ClipboardManager.
        if (clipboardService instanceof ClipboardManager) {
            ((ClipboardManager) clipboardService).setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
