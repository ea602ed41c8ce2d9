/*
 * Wraps the private "settings" SharedPreferences file with typed getters and setters. Every write
 * uses apply() and then changed(), which posts a PreferenceEvent naming the key. Because apply
 * updates the in-memory copy at once, listeners that read the key on that event see the new value.
 * Enum settings are read back through getEnum, which falls back to a default for absent or unknown
 * names. Three values are copied into public fields once at construction. Several methods are
 * aliases or return this manager itself, so all of them share the one store.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AcquisitionType;
import unnamed.AppTheme;
import unnamed.BottomNavigationMode;
import unnamed.CompressionMode;
import unnamed.DisplayMode;
import unnamed.EventBus;
import unnamed.FeatureState;
import unnamed.FilePath;
import unnamed.FullscreenMode;
import unnamed.MenuLayout;
import unnamed.NetworkKind;
import unnamed.NetworkUtils;
import unnamed.NewsSource;
import unnamed.PersonalizedAdsState;
import unnamed.PreferenceEvent;
import unnamed.ReaderModeState;
import unnamed.ServiceLocator;
import unnamed.StartPageContent;
import unnamed.Theme;
import unnamed.ToolbarPosition;
import unnamed.UsageStatsMode;

/**
 * The user's settings, kept in one preference file. Enum settings are stored by constant name;
 * every change is posted as a {@link PreferenceEvent} with its key.
 */
public class SettingsManager {
    public final SharedPreferences preferences;
    /** The campaign of the install referrer, if any. */
    public String campaignId;
    /** The version code that ran before this one; 0 on a first run. */
    public int previousVersionCode;
    /** Whether data savings are forced on, whatever the user chose. */
    public boolean forceDataSaver;

    /**
     * campaign_id, version_code and force_data_saver are read only here. Later writes to those
     * keys don't update the fields, and assigning the fields doesn't write the keys.
     */
    public SettingsManager() {
        this.preferences = ServiceLocator.getAppContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.campaignId = preferences.getString("campaign_id", null);
        this.previousVersionCode = preferences.getInt("version_code", 0);
        this.forceDataSaver = preferences.getBoolean("force_data_saver", false);
    }

    // Plain values.

    public final boolean contains(String key) {
        return preferences.contains(key);
    }

    public final int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public final int getCounter(String key) {
        return getInt(key);
    }

    public final long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public final String getString(String key) {
        return preferences.getString(key, "");
    }

    public final boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Unlike getBoolean, an absent key reads as true. With no "geolocation" stored,
     * isLocationEnabled returns true while getBoolean("geolocation") returns false.
     */
    public final boolean isEnabled(String key) {
        return preferences.getBoolean(key, true);
    }

    public final boolean isFlagSet(String key) {
        return getBoolean(key);
    }

    /** The entries of a list setting, such as the sites allowed a permission; modifiable when asked. */
    public final List<String> getList(String key, boolean modifiable) {
        // The stored value is a string set, so order and duplicates are lost: putList of [b, a, b]
        // reads back as two entries in no fixed order. The result is always a fresh copy, so
        // changes to it are kept only through putList.
        List<String> list = new ArrayList<>(preferences.getStringSet(key, Collections.<String>emptySet()));
        return modifiable ? list : Collections.unmodifiableList(list);
    }

    /**
     * The labels of the options of an int setting, in order of their values: the string array
     * named after the key with "_options" after it.
     */
    public final String[] getOptionLabels(Context context, String key) {
        // getIdentifier returns 0 when no array named, say, "tracking_mode_options" exists, and
        // getStringArray then throws Resources.NotFoundException.
        return context.getResources().getStringArray(
                context.getResources().getIdentifier(key + "_options", "array", context.getPackageName()));
    }

    public final DownloadPreferences getDownloadPreferences() {
        // Builds a new wrapper on each call. It holds no copies, so it always reads the current
        // values.
        return new DownloadPreferences(this);
    }

    public final void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        changed(key);
    }

    public final void setInt(String key, int value) {
        putInt(key, value);
    }

    public final void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        changed(key);
    }

    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        changed(key);
    }

    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        changed(key);
    }

    public final void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public final void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public final void putList(String key, List<String> values) {
        preferences.edit().putStringSet(key, new HashSet<>(values)).apply();
        changed(key);
    }

    /**
     * An absent key and a name matching no constant both yield the fallback. For example, an
     * unknown "theme" name reads as null, because getTheme's fallback is null.
     */
    private <E extends Enum<E>> E getEnum(String key, Class<E> type, E fallback) {
        String name = preferences.getString(key, null);
        if (name != null) {
            try {
                return Enum.valueOf(type, name);
            } catch (IllegalArgumentException e) {
                // A constant that no longer exists reads as the default.
            }
        }
        return fallback;
    }

    private void putEnum(String key, Enum<?> value) {
        // Null removes the key, so the next getEnum returns that setting's fallback. The event is
        // posted in both cases.
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value.name()).apply();
        }
        changed(key);
    }

    private void changed(String key) {
        EventBus.post(new PreferenceEvent(key));
    }

    // Browsing and data savings.

    public final CompressionMode getCompressionMode() {
        return getEnum("compression_mode", CompressionMode.class, CompressionMode.AUTO);
    }

    public final void setCompressionMode(CompressionMode mode) {
        putEnum("compression_mode", mode);
    }

    public final boolean isSavingsEnabled() {
        return preferences.getBoolean("compression_enabled", true);
    }

    public final void setSavingsEnabled(boolean enabled) {
        putBoolean("compression_enabled", enabled);
    }

    /** Whether the compression was turned off for now, apart from the chosen mode. */
    public final void setCompressionOverride(boolean override) {
        putBoolean("compression_override", override);
    }

    public final boolean isCompressionOverridden() {
        return preferences.getBoolean("compression_override", false);
    }

    public final DisplayMode getDisplayMode() {
        return getEnum("display_mode", DisplayMode.class, DisplayMode.ORIGINAL);
    }

    public final ReaderModeState getReaderMode() {
        return getEnum("reader_mode", ReaderModeState.class, ReaderModeState.OFF);
    }

    public final void setReaderMode(ReaderModeState state) {
        // Stored by name like the enum settings, so getReaderMode can read it back; state must not
        // be null here.
        putString("reader_mode", state.name());
    }

    public final FeatureState getPreloadState() {
        return getEnum("preload", FeatureState.class, FeatureState.ENABLED);
    }

    public final boolean isAdBlockingEnabled() {
        return getBoolean("obml_ad_blocking");
    }

    public final void setAdBlockingEnabled(boolean enabled) {
        putBoolean("obml_ad_blocking", enabled);
    }

    /**
     * Alias of isAdBlockingEnabled; both read "obml_ad_blocking", the key name AdblockButton also
     * uses.
     */
    public final boolean isAdBlockEnabled() {
        return isAdBlockingEnabled();
    }

    public final void setAdBlockEnabled(boolean enabled) {
        setAdBlockingEnabled(enabled);
    }

    public final boolean isAcceptableAdsEnabled() {
        return preferences.getBoolean("acceptable_ads", true);
    }

    public final void setAcceptableAdsEnabled(boolean enabled) {
        putBoolean("acceptable_ads", enabled);
    }

    public final boolean isLocationEnabled() {
        return isEnabled("geolocation");
    }

    /** Whether pages are kept from being captured as tab thumbnails. */
    public final boolean isThumbnailCaptureDisabled() {
        return getBoolean("thumbnail_capture_disabled");
    }

    public final NewsSource getNewsSource() {
        return getEnum("news_source", NewsSource.class, NewsSource.NEWSFEED);
    }

    /** Where downloads go unless the user picks a folder: the chosen folder or the public Downloads. */
    public final FilePath getDefaultDirectory() {
        String path = preferences.getString("download_directory", null);
        // Any stored path wins, even one that no longer exists. Only an absent key falls back to
        // the public Downloads directory.
        File directory = path != null ? new File(path)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return new FilePath(directory);
    }

    // Look and layout.

    public final Theme getTheme() {
        return getEnum("theme", Theme.class, null);
    }

    public final void setTheme(Theme theme) {
        putEnum("theme", theme);
    }

    /** Whether the theme may be left unset. */
    public final boolean isNoneAllowed() {
        // True when no theme is stored, or when the stored name matches no Theme constant, since
        // getTheme falls back to null in both cases.
        return getTheme() == null;
    }

    public final void setAppTheme(AppTheme theme) {
        putEnum("app_theme", theme);
    }

    public final int getMenuLayout() {
        // Stored as a plain int rather than by name; MenuLayout.FULL is used when the key is
        // unset.
        return preferences.getInt("menu_layout", MenuLayout.FULL);
    }

    public final ToolbarPosition getToolbarPosition() {
        return getEnum("toolbar_position", ToolbarPosition.class, ToolbarPosition.BOTTOM);
    }

    public final boolean isToolbarAutoHide() {
        return isEnabled("toolbar_auto_hide");
    }

    public final boolean isTabBarEnabled() {
        return getBoolean("tab_bar");
    }

    public final boolean isCommentToolbarEnabled() {
        return isEnabled("comment_toolbar");
    }

    public final BottomNavigationMode getBottomNavigationMode() {
        return getEnum("bottom_navigation_mode", BottomNavigationMode.class, BottomNavigationMode.COMPACT);
    }

    public final FullscreenMode getFullscreenMode() {
        // The fallback is null, so callers get null when nothing usable is stored.
        return getEnum("fullscreen", FullscreenMode.class, null);
    }

    public final StartPageContent getStartPageContent() {
        return getEnum("start_page_content", StartPageContent.class, StartPageContent.BASIC);
    }

    public final void setStartPageContent(StartPageContent content) {
        putEnum("start_page_content", content);
    }

    public final boolean isEntertainmentChannelsEnabled() {
        // Stored as an int with a default of 1; any non-zero value, not only 1, counts as enabled.
        return preferences.getInt("start_page_entertainment_channels", 1) != 0;
    }

    public final boolean isAutoCloseMenu() {
        return isEnabled("auto_close_menu");
    }

    public final boolean shouldCloseMenu() {
        return isAutoCloseMenu();
    }

    // Notifications, hints and statistics.

    public final boolean shouldNotifyUpdates() {
        return isEnabled("opera_notifications");
    }

    public final boolean areHintsAllowed() {
        return isEnabled("hints");
    }

    /** Whether the app is turned off as a whole. */
    public final boolean isDisabled() {
        return getBoolean("disabled");
    }

    public final boolean isEnabled() {
        // Has nothing to do with isEnabled(String): it negates the "disabled" flag, so an absent
        // "disabled" makes it true.
        return !isDisabled();
    }

    public final UsageStatsMode getUsageStatsMode() {
        // An absent key counts as ENABLED, because isEnabled defaults to true.
        return isEnabled("ga_usage_statistics") ? UsageStatsMode.ENABLED : UsageStatsMode.DISABLED;
    }

    public final int getTrackingMode() {
        return getInt("tracking_mode");
    }

    public final boolean isTelemetryEnabled() {
        return isEnabled("telemetry");
    }

    public final boolean isAutoUpdateEnabled() {
        return isEnabled("auto_update");
    }

    public final boolean isArrivalTrackingEnabled() {
        return isEnabled("arrival_tracking");
    }

    /** The privacy choices; this manager holds them. */
    public final SettingsManager getPrivacySettings() {
        // Returns this manager, as adSettings and getAdPreferences do, so privacy and ad choices
        // live in the same store.
        return this;
    }

    public final SettingsManager adSettings() {
        return this;
    }

    public final boolean allowsPersonalizedAds() {
        // An absent key reads as 0 through getInt. contains() makes an unset choice read as false,
        // whatever ENABLED's ordinal is.
        return contains("personalized_ads") && getInt("personalized_ads") == PersonalizedAdsState.ENABLED.ordinal();
    }

    public final boolean isPersonalizedAdsAllowed() {
        return allowsPersonalizedAds();
    }

    public final PersonalizedAdsState getPersonalizedAds() {
        // The state is stored by ordinal, not by name. An absent key reads as 0, and a value
        // outside 0 to length-1, such as -1 or length itself, yields states[0].
        PersonalizedAdsState[] states = PersonalizedAdsState.values();
        int stored = preferences.getInt("personalized_ads", 0);
        return stored >= 0 && stored < states.length ? states[stored] : states[0];
    }

    /** The ad choices; this manager holds them. */
    public final SettingsManager getAdPreferences() {
        return this;
    }

    public final boolean isAdsAllowed() {
        return isEnabled("ads");
    }

    public final boolean isPersonalizationEnabled() {
        return allowsPersonalizedAds();
    }

    public final boolean isTrackingAllowed() {
        return isEnabled("ad_tracking");
    }

    // Install and upgrade.

    /** How often the app has been launched, counted up to 3. */
    public final int getLaunchMode() {
        // Caps the stored count at 3: a launch_count of 7 gives 3, and an absent one gives 0.
        return Math.min(3, getInt("launch_count"));
    }

    /** Whether this build restricts what may be reported. */
    public final boolean isRestricted() {
        return getBoolean("restricted");
    }

    public final NetworkKind getNetworkKind() {
        return NetworkKind.current();
    }

    /** How the app was installed: through a campaign, another referrer, or neither. */
    public final AcquisitionType getAcquisitionType() {
        // A non-null campaignId wins, even an empty one. Otherwise an absent or empty
        // install_referrer, read as "", means ORGANIC, and anything else means REFERRAL.
        if (campaignId != null) {
            return AcquisitionType.PAID;
        }
        return TextUtils.isEmpty(getString("install_referrer")) ? AcquisitionType.ORGANIC : AcquisitionType.REFERRAL;
    }

    /** The privacy level chosen for statistics, 1-based. */
    public final int getPrivacyLevel() {
        return preferences.getInt("privacy_level", 1);
    }

    /** A text setting, or null when unset. */
    public final String getStringPref(String key) {
        return preferences.getString(key, null);
    }

    public final boolean isFirstRun() {
        // Based on the version_code read at construction, which is 0 when the key was absent.
        return previousVersionCode == 0;
    }

    public final int getInstalledVersionCode() {
        return previousVersionCode;
    }

    /** True when an older version ran before this one. */
    public final boolean isUpgrade() {
        // Needs a stored version that differs from the running one. A value of 0 is a first run
        // and an equal code is a plain restart, so neither counts as an upgrade.
        return previousVersionCode != 0 && previousVersionCode != NetworkUtils.getVersionCode(ServiceLocator.getAppContext());
    }

    public final boolean hasDeferredDeepLink() {
        return preferences.getString("deferred_deep_link", null) != null;
    }

    public final void setDeferredDeepLink(String link) {
        // A null link makes the editor remove the key, so hasDeferredDeepLink turns false. The
        // event is still posted.
        preferences.edit().putString("deferred_deep_link", link).apply();
        changed("deferred_deep_link");
    }
}
