/*
 * Stores the device's current locale in the general preferences, together with where that choice
 * came from.
 */
package unnamed;

import java.util.Locale;

/**
 * Keeps the language the app uses for its content, with where it was set.
 */
public final class LanguageManager {
    private LanguageManager() {
    }

    /** Takes the device's current language as the app's. */
    public static void update(LanguageSource source) {
        // Locale text such as "en_US" and the enum's name are written; apply saves them in the
        // background.
        ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit()
                .putString("language", Locale.getDefault().toString())
                .putString("language_source", source.name())
                .apply();
    }
}
