/*
 * Wraps one private SharedPreferences file, opened at construction under the given name. Reads go
 * straight to the file, except values, a snapshot taken by load that goes stale after later
 * writes. setLong writes at once, while the put and remove methods return an editor that the
 * caller must apply or commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The preferences of the statistics pings. State 1 is loading, 2 loaded in the background, 3
 * ready; values are read and written through the preferences file of the given name.
 */
final class OspPrefs {
    static final int STATE_READY = 3;

    final String name;
    final long commitDelayMillis;
    final Executor executor;
    int state = STATE_READY;
    /**
     * Supplier that always yields this same instance.
     */
    final ThrowingSupplier<OspPrefs> supplier = () -> this;
    private final SharedPreferences preferences;
    /** The stored values, as read by the last load. */
    Map<String, ?> values;

    OspPrefs(String name, long commitDelayMillis, Executor executor) {
        this.name = name;
        this.commitDelayMillis = commitDelayMillis;
        this.executor = executor;
        this.preferences = ServiceLocator.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Reads every stored value into values. */
    final void load() {
        this.values = this.preferences.getAll();
    }

    /**
     * A missing key reads as 0.
     */
    final long getLong(String key) {
        return this.preferences.getLong(key, 0L);
    }

    final int getInt(String key, int defaultValue) {
        return this.preferences.getInt(key, defaultValue);
    }

    final void setLong(String key, long value) {
        // apply makes the value visible to reads at once but writes it to disk asynchronously.
        this.preferences.edit().putLong(key, value).apply();
    }

    /**
     * Each of these calls opens a fresh editor. Edits from two calls must each be applied, and
     * nothing is written until then.
     */
    final SharedPreferences.Editor putLong(String key, long value) {
        return this.preferences.edit().putLong(key, value);
    }

    final SharedPreferences.Editor putInt(String key, int value) {
        return this.preferences.edit().putInt(key, value);
    }

    final SharedPreferences.Editor putBoolean(String key, boolean value) {
        return this.preferences.edit().putBoolean(key, value);
    }

    final SharedPreferences.Editor remove(String key) {
        return this.preferences.edit().remove(key);
    }
}
