/*
 * Writes info-level log lines under the Lifecycle tag in the form action #id, for example onCreate
 * #3.
 */
package unnamed;

import android.util.Log;

/**
 * Logs the steps of the browser activity's lifecycle, tagged with the instance.
 */
final class LifecycleLogger {
    private static final String TAG = "Lifecycle";

    private LifecycleLogger() {
    }

    static void log(String action, int instanceId) {
        Log.i(TAG, action + " #" + instanceId);
    }
}
