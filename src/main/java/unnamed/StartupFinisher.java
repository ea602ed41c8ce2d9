/*
 * Stops the core startup timer and logs the measured time.
 */
package unnamed;

import android.util.Log;

/**
 * Ends the startup of the core: its time is logged.
 */
public final class StartupFinisher {
    private StartupFinisher() {
    }

    public static void finish() {
        PushHandler tracer = ServiceLocator.getPushHandler();
        // With no push handler, elapsed is -1. Any negative value skips the log line, so only a
        // measured time of 0 ms or more is logged.
        long elapsed = tracer != null ? tracer.stop("startup#core") : -1;
        if (elapsed >= 0) {
            Log.i("Startup", "startup#core " + elapsed + " ms");
        }
    }
}
