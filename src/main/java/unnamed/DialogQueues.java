/*
 * Fetches the DialogQueue that the context exposes under a named system service.
 */
package unnamed;

import android.content.Context;

public final class DialogQueues {

    public static DialogQueue getDialogQueue(Context context) {
        return (DialogQueue) context.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE");
    }
}
