/*
 * Keeps two random identifiers in the general preferences, each created on first request and
 * reused after that. Also keeps a per-component initialized flag keyed by the enum constant name.
 * It also checks for one installed package and whether an ad slot is required.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * The install's own identifiers, made once and kept, and the record of which optional
 * components have been set up.
 */
public final class DeviceKeys {
    private static final String DEVICE_ID = "device_keys.id";
    private static final String KEY = "device_keys.key";
    private static final String INITIALIZED = "device_keys.initialized.";

    private DeviceKeys() {
    }

    private static SharedPreferences prefs() {
        return ServiceLocator.getSharedPreferences(PrefFiles.GENERAL);
    }

    /**
     * Synchronized so that two threads asking at once cannot each create and store a different id;
     * a new value is a random UUID with its four dashes removed, 32 hex characters.
     */
    private static synchronized String getOrCreate(String name) {
        String value = prefs().getString(name, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            // apply updates the in-memory preferences at once, so a later call in this process
            // sees the stored value even before it reaches disk.
            prefs().edit().putString(name, value).apply();
        }
        return value;
    }

    public static String getDeviceId() {
        return getOrCreate(DEVICE_ID);
    }

    public static String getKey() {
        return getOrCreate(KEY);
    }

    /** Whether the app's older package, which the housekeeping prompt offers to remove, is installed. */
    public static boolean isAvailable() {
        try {
            ServiceLocator.getAppContext().getPackageManager().getPackageInfo("com.opera.mini.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the ad slot's component is to be used: a required slot always is. */
    public static boolean isAvailable(AdSlot slot) {
        // A null slot counts as unavailable.
        return slot != null && slot.required;
    }

    public static boolean needsInit(ComponentType type) {
        // The key is the prefix followed by type.name(), and the answer stays true until
        // markInitialized stores true; renaming an enum constant therefore resets its flag.
        return !prefs().getBoolean(INITIALIZED + type.name(), false);
    }

    public static void markInitialized(ComponentType type) {
        prefs().edit().putBoolean(INITIALIZED + type.name(), true).apply();
    }
}
