/*
 * Writes the wall-clock time of the first push registration request into the general preferences.
 * The synchronized method and the in-memory flag turn every later call into a no-op. The flag
 * starts false in each new process, though, so the timestamp is written again after every restart.
 */
package unnamed;

import android.content.Context;

/**
 * Registers the app for push messages, once per process. The push service is not part of this
 * build: this plain stand-in records when the registration was asked for.
 */
final class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean registered;

    private PushManager() {
    }

    static PushManager getInstance() {
        return INSTANCE;
    }

    final synchronized void register(Context context) {
        if (!registered) {
            registered = true;
            ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit()
                    .putLong("push_registered_ts", System.currentTimeMillis()).apply();
        }
    }
}
