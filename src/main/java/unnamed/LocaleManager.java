/*
 * Reads the stored language tag from the general preferences and applies it both as the JVM
 * default locale and to the given resources' configuration.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the user picked for the app, which may differ from the system's.
 */
final class LocaleManager {
    private static final String KEY = "app_locale";

    private LocaleManager() {
    }

    static Locale getLocale() {
        String tag = ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getString(KEY, null);
        // Without a stored tag, the current default locale is used, so apply() then keeps that
        // language.
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    static void apply(Resources resources) {
        Locale locale = getLocale();
        Locale.setDefault(locale);
        // Copies the configuration, so the resources' own configuration changes only through
        // updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
