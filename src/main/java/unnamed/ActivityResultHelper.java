/*
 * Starts activities for a result through a weakly held activity. Each launch gets a request code
 * from a shared rotating counter, and its callback and an error entry are stored under that code.
 * restoreState reloads those error entries from a saved bundle, where they are kept as flat
 * code/value pairs.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.lang.ref.WeakReference;

public final class ActivityResultHelper {
    /**
     * Held weakly so the helper does not keep the activity alive; once it is collected, launches
     * return -1.
     */
    private final WeakReference<Activity> activityRef;
    public final Context appContext;
    public final SparseArray<ActivityResultCallback> callbacks;
    public final SparseIntArray pendingErrors = new SparseIntArray();
    /**
     * Static, so every helper draws from one sequence of codes.
     */
    private static int requestCodeCounter = 0;

    public ActivityResultHelper(Activity activity) {
        this.appContext = activity.getApplicationContext();
        this.callbacks = new SparseArray<>();
        this.activityRef = new WeakReference<>(activity);
    }

    public static int nextRequestCode() {
        ThreadChecker.check();
        // Request codes cycle through 2000..2099
        int nextBaseRequestCode = 2000 + requestCodeCounter;
        // The counter wraps at 100. For example, counter 99 returns 2099 and resets to 0, so the
        // next code is 2000 again.
        requestCodeCounter =  (requestCodeCounter + 1) % 100;
        return nextBaseRequestCode;
    }

    /**
     * Returns the request code, or -1 when the activity is gone or no activity matches the intent.
     * The callback and error entry are stored only after the launch call succeeds.
     */
    private int launchActivity(Intent intent, ActivityResultCallback callback) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return -1;
        }
        int nextRequestId = nextRequestCode();
        try {
            activity.startActivityForResult(intent, nextRequestId);
        } catch (ActivityNotFoundException ex) {
            return -1;
        }
        callbacks.put(nextRequestId, callback);
        pendingErrors.put(nextRequestId, -2);
        return nextRequestId;
    }

    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        int errLen;

        short[] entries = savedInstanceState.getShortArray("intent_launcher_callback_errors");
        // A missing or empty array keeps the current entries; otherwise they are replaced. Even
        // positions hold a request code and the next position its value, so the array must have an
        // even length.
        if (entries != null && (errLen = entries.length) > 0) {
            pendingErrors.clear();
            for (int i = 0; i < errLen; i += 2) {
                pendingErrors.put(entries[i], entries[i + 1]);
            }
        }
    }

    /**
     * True when a request code was assigned, false in either -1 case.
     */
    public final boolean startActivity(Intent intent, ActivityResultCallback callback) {
        return launchActivity(intent, callback) >= 0;
    }
}
