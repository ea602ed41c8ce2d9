/*
 * Writes one info-level log line with the app's version code and build channel.
 */
package unnamed;

import android.util.Log;

/**
 * Logs the start of the app, with its version and channel.
 */
public final class LogSetup {
    private LogSetup() {
    }

    public static void init() {
        Log.i("Opera", "start " + AppInfo.getVersionCode(ServiceLocator.getAppContext()) + " " + BuildInfo.channel);
    }
}
