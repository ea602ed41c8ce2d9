/*
 * Callable that sets up the shared FlagsState once. It records an application context, picks a
 * context to read from, loads the flags and opens the "google_ads_flags" shared preferences. The
 * initialized check is repeated inside the lock, so only one caller at a time runs the setup and
 * none runs it after it has succeeded. The condition is opened in a finally block, so waiters are
 * released even if setup throws. It returns null in every case.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

final class FlagsInitTask implements Callable {
    private final Context context;

    FlagsInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {
        FlagsState flagsState = FlagsProvider.getState();
        Context context = this.context;
        if (!flagsState.initialized) {
            synchronized (flagsState.lock) {
                if (!flagsState.initialized) {
                    flagsState.appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
                    try {
                        Context remote = RemoteContextLoader.getRemoteContext(context);
                        // When no remote context is available, this falls back to the application
                        // context, or to the given context if the application context is null.
                        // initialized becomes true only when a non-null context is found.
                        if (remote == null) {
                            if (context != null) {
                                remote = context.getApplicationContext();
                                if (remote != null) {
                                    context = remote;
                                }
                            }
                            remote = context;
                        }
                        if (remote != null) {
                            FlagsProvider.ensureLoaded();
                            flagsState.preferences = remote.getSharedPreferences("google_ads_flags", 0);
                            flagsState.initialized = true;
                        }
                    } finally {
                        flagsState.condition.open();
                    }
                }
            }
        }
        return null;
    }
}
