/*
 * Static accessor for the ads preferences file, fetched through the service locator on each call.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The preferences of the first ads version.
 */
final class AdsPrefs {
    private AdsPrefs() {
    }

    static SharedPreferences get() {
        return ServiceLocator.getSharedPreferences(PrefFiles.ADS_DOT);
    }
}
