/*
 * Reads launch settings from the LeanplumStore preferences on each call, with nothing cached here,
 * so every call sees the current stored value.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * When Leanplum may start: the minimum hours between launches, which the third-party tools
 * config sets, and the device id it is started with.
 */
public final class LeanplumLaunchSettings {
    public final LeanplumStore prefsHolder;

    public LeanplumLaunchSettings(LeanplumStore prefsHolder) {
        this.prefsHolder = prefsHolder;
    }

    public final long getMinIntervalHours() {
        // Stored as an int and widened to long; 0 when the key was never written.
        return prefsHolder.getPreferences().getInt("min_interval_hours", 0);
    }

    /** A random id, made on first use and kept. */
    public final String getDeviceId() {
        SharedPreferences preferences = prefsHolder.getPreferences();
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences already return
            // the new id to later calls.
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
