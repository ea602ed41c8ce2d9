/*
 * Holds one process-wide sync store behind a lazily made singleton. It also writes the store's
 * pending setting names to the SYNC preferences so they outlast the process.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Syncs settings with the user's other devices. Changed settings wait in the store's pending
 * set, which is kept on disk until a sync takes it.
 */
final class SettingsSync {
    private static SettingsSync instance;
    private final SettingsSyncStore store = new SettingsSyncStore();

    private SettingsSync() {
    }

    /**
     * Synchronized so that concurrent first callers share one instance.
     */
    static synchronized SettingsSync getInstance() {
        if (instance == null) {
            instance = new SettingsSync();
        }
        return instance;
    }

    final SettingsSyncStore getStore() {
        return store;
    }

    /**
     * Saves the pending settings so that the next sync sends them.
     */
    static void schedulePendingSync(SettingsSync sync) {
        Set<String> pending;
        // The set is copied while holding its own lock, so writers that lock on it cannot change
        // it mid-copy. The preferences get a snapshot rather than the live set.
        synchronized (sync.store.pending) {
            pending = new HashSet<>(sync.store.pending);
        }
        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.SYNC);
        // apply() writes asynchronously; SettingsSyncStore reads this same key back when it is
        // next constructed.
        prefs.edit().putStringSet("pending_settings", pending).apply();
    }
}
