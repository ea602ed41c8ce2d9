/*
 * Makes sure WorkManager is initialized before use; the method is synchronized so two first
 * callers cannot both initialize it.
 */
package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * Sets WorkManager up with the default configuration the first time work is queued, since the
 * app does not rely on the library's own start-up provider.
 */
public final class WorkManagerSetup {
    private WorkManagerSetup() {
    }

    public static synchronized void ensureInitialized(Context context) {
        try {
            // getInstance throws IllegalStateException while WorkManager is not yet initialized,
            // and that exception is the signal to initialize it here.
            WorkManager.getInstance();
        } catch (IllegalStateException notInitialized) {
            WorkManager.initialize(context.getApplicationContext(), new Configuration.Builder().build());
        }
    }
}
