package unnamed;

import android.content.Context;

/**
 * Registers the app for push messages, once per process.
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
