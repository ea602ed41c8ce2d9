/*
 * Reads download settings through the given SettingsManager on every call and caches nothing. An
 * absent warning key reads as false, meaning the warning is not disabled.
 */
package com.opera.android.settings;

/**
 * The user's settings of downloads.
 */
public final class DownloadPreferences {
    private final SettingsManager settings;

    DownloadPreferences(SettingsManager settings) {
        this.settings = settings;
    }

    /** Whether the user turned off the warning shown before large downloads. */
    public boolean isSizeWarningDisabled() {
        return settings.getBoolean("download_size_warning_disabled");
    }
}
