/*
 * Fetches the SheetQueue that the context exposes under a named system service.
 */
package unnamed;

import android.content.Context;

public final class SheetQueues {
    public static SheetQueue getSheetQueue(Context context) {
        return (SheetQueue) context.getSystemService("com.opera.android.ui.SHEET_QUEUE_SERVICE");
    }
}
