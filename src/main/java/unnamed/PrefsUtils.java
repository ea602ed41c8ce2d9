/*
 * Removes one preference key, skipping the edit entirely when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

final class PrefsUtils {
    private PrefsUtils() {
    }

    static void remove(SharedPreferences preferences, String key) {
        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply();
        }
    }
}
