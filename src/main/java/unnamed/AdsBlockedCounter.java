/*
 * Lazily created singleton that keeps the number of blocked ads as an int in a shared preferences
 * file; the count reads as 0 until one is stored.
 */
package unnamed;

import android.content.SharedPreferences;

public final class AdsBlockedCounter {
    private static AdsBlockedCounter instance;

    private final SharedPreferences prefs;

    private AdsBlockedCounter() {
        prefs = ServiceLocator.getSharedPreferences(PrefFiles.NO_COMPRESSION);
    }

    public static AdsBlockedCounter getInstance() {
        ThreadChecker.check();
        if (instance == null) {
            instance = new AdsBlockedCounter();
        }
        return instance;
    }

    public final void setAdsBlocked(int count) {
        ThreadChecker.check();
        // apply writes to disk asynchronously, but getAdsBlocked already reads the new value from
        // the in-memory preferences.
        prefs.edit().putInt("ads_blocked", count).apply();
    }

    public final int getAdsBlocked() {
        return prefs.getInt("ads_blocked", 0);
    }
}
