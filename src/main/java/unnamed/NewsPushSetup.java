/*
 * Writes the push flag only when none is stored yet.
 */
package unnamed;

import android.content.Context;

/**
 * Turns news push notifications on once, the first time the app starts after an install or
 * upgrade.
 */
final class NewsPushSetup {
    private NewsPushSetup() {
    }

    static void init(Context context) {
        android.content.SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.GENERAL);
        // contains checks whether the key is present, not its value, so a stored false is never
        // overwritten.
        if (!prefs.contains("news_push_enabled")) {
            // The first value follows whether the news feature is available.
            prefs.edit().putBoolean("news_push_enabled", NewsFeature.isAvailable(context)).apply();
        }
    }
}
