/*
 * Derives per-ad-type preference keys for the last show time and a daily shown count, and reads
 * that count from the ads preference file.
 */
package unnamed;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class AdShownCounter
{
    private static final SimpleDateFormat DATE_FORMAT;
    final String showTimeKey;
    final String countDateKey;
    final String countKey;

    AdShownCounter(final String s) {
        this.showTimeKey = "last_show_" + s + "_ad_time";
        this.countDateKey = s + "_shown_count_date";
        this.countKey = s + "_shown_count";
    }

    final int getShownCount() {
        final SharedPreferences sharedPreferences = ServiceLocator.getSharedPreferences(PrefFiles.ADS);
        // the stored count only applies to the current day
        return today().equals(sharedPreferences.getString(this.countDateKey, null)) ? sharedPreferences.getInt(this.countKey, 0) : 0;
    }

    /**
     * Formats the current local date as an eight-digit year, month, day stamp, compared as a
     * string with the stored count date, so any earlier day gives a count of 0.
     */
    static String today() {
        return AdShownCounter.DATE_FORMAT.format(new Date());
    }

    static SharedPreferences getPrefs() {
        return ServiceLocator.getSharedPreferences(PrefFiles.ADS);
    }

    static {
        DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.US);
    }
}
