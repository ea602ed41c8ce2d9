/*
 * Caches two switches and the A/B group in memory once load has read them from the general
 * preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Random;

/**
 * Feature switches kept in the general preferences, and the install's A/B test group, drawn once
 * from 0 to 99.
 */
public final class FeatureSettings {
    private static final FeatureSettings INSTANCE = new FeatureSettings();
    private boolean adBlockAvailable = true;
    private boolean gridLayoutEnabled = true;
    /**
     * -1 means not loaded yet; a stored group is never negative, since nextInt(100) gives 0 to 99.
     */
    private int abGroup = -1;

    private FeatureSettings() {
    }

    public static FeatureSettings getInstance() {
        return INSTANCE;
    }

    /** Reads the stored switches, and draws the A/B group the first time. */
    public synchronized void load() {
        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.GENERAL);
        adBlockAvailable = prefs.getBoolean("feature.ad_block_available", true);
        gridLayoutEnabled = prefs.getBoolean("feature.grid_layout", true);
        abGroup = prefs.getInt("feature.ab_group", -1);
        // When the stored value is missing or negative, a group is drawn once and saved, so later
        // launches read the same group; apply writes in the background, but the preferences return
        // the new value at once.
        if (abGroup < 0) {
            abGroup = new Random().nextInt(100);
            prefs.edit().putInt("feature.ab_group", abGroup).apply();
        }
    }

    public boolean isAdBlockAvailable() {
        return adBlockAvailable;
    }

    public boolean isGridLayoutEnabled() {
        return gridLayoutEnabled;
    }

    public synchronized int getAbGroup() {
        // Lazy: the first call loads all three values if load has not run yet.
        if (abGroup < 0) {
            load();
        }
        return abGroup;
    }
}
