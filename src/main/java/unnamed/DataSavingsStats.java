/*
 * Keeps running totals of original and compressed bytes in the general shared preferences, and
 * derives saved bytes and percent from them. Blocked ad counts are passed on to the blocked-ads
 * counter.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Counts the bytes that compression saved: pages' original and compressed sizes, kept across
 * starts; the ads blocked go to {@link AdsBlockedCounter}.
 */
public final class DataSavingsStats {
    private static final String ORIGINAL = "ds_original_bytes";
    private static final String COMPRESSED = "ds_compressed_bytes";

    private DataSavingsStats() {
    }

    private static SharedPreferences prefs() {
        return ServiceLocator.getSharedPreferences(PrefFiles.GENERAL);
    }

    /**
     * Synchronized so that two calls to add do not read the same totals and lose one update; apply
     * stores the new values asynchronously.
     */
    public static synchronized void add(long originalBytes, long compressedBytes, int blockedAds) {
        SharedPreferences prefs = prefs();
        prefs.edit()
                .putLong(ORIGINAL, prefs.getLong(ORIGINAL, 0L) + originalBytes)
                .putLong(COMPRESSED, prefs.getLong(COMPRESSED, 0L) + compressedBytes)
                .apply();
        if (blockedAds != 0) {
            AdsBlockedCounter counter = AdsBlockedCounter.getInstance();
            counter.setAdsBlocked(counter.getAdsBlocked() + blockedAds);
        }
    }

    public static long getSavedBytes() {
        SharedPreferences prefs = prefs();
        // Clamped at zero, so compressed totals above the originals never show negative savings.
        return Math.max(0L, prefs.getLong(ORIGINAL, 0L) - prefs.getLong(COMPRESSED, 0L));
    }

    /**
     * The share of the original bytes saved, 0 to 100; 0 before any page.
     */
    public static float getSavingsPercent() {
        long original = prefs().getLong(ORIGINAL, 0L);
        // For example, 1000 original and 250 compressed bytes give 750 saved, or 75 percent.
        return original > 0 ? 100f * getSavedBytes() / original : 0f;
    }
}
