/*
 * Owns one stats object per tracked setting, created once with this holder, and hands out those
 * same objects through getters so counters can write into them; nothing here reads or resets the
 * counts.
 */
package unnamed;

public final class PreferenceStats {
    /**
     * Stats for settings in general, apart from the per-setting pairs below.
     */
    private final GeneralPreferenceStats generalStats = new GeneralPreferenceStats();
    /**
     * The fields come in Enabled and Disabled pairs per setting, each a separate object, so the
     * two states are counted apart.
     */
    private final GeneralPreferenceStats adsEnabled = new GeneralPreferenceStats();
    private final GeneralPreferenceStats adsDisabled = new GeneralPreferenceStats();
    private final GeneralPreferenceStats cookiesEnabled = new GeneralPreferenceStats();
    private final GeneralPreferenceStats cookiesDisabled = new GeneralPreferenceStats();
    private final GeneralPreferenceStats popupsEnabled = new GeneralPreferenceStats();
    private final GeneralPreferenceStats popupsDisabled = new GeneralPreferenceStats();
    private final GeneralPreferenceStats locationEnabled = new GeneralPreferenceStats();
    private final GeneralPreferenceStats locationDisabled = new GeneralPreferenceStats();
    private final GeneralPreferenceStats notificationsEnabled = new GeneralPreferenceStats();
    private final GeneralPreferenceStats notificationsDisabled = new GeneralPreferenceStats();
    /**
     * The only stats of the system kind here; wrap it in a PreferenceCounter.SystemCounter, since
     * PreferenceCounter.wrap takes only general stats.
     */
    private final SystemPreferenceStats systemStats = new SystemPreferenceStats();

    /**
     * Getters return the fields themselves, never copies, so every caller shares one object per
     * setting.
     */
    public GeneralPreferenceStats getGeneralStats() {
        return generalStats;
    }

    public GeneralPreferenceStats getAdsEnabled() {
        return adsEnabled;
    }

    public GeneralPreferenceStats getAdsDisabled() {
        return adsDisabled;
    }

    public GeneralPreferenceStats getCookiesEnabled() {
        return cookiesEnabled;
    }

    public GeneralPreferenceStats getCookiesDisabled() {
        return cookiesDisabled;
    }

    public GeneralPreferenceStats getPopupsEnabled() {
        return popupsEnabled;
    }

    public GeneralPreferenceStats getPopupsDisabled() {
        return popupsDisabled;
    }

    public GeneralPreferenceStats getLocationEnabled() {
        return locationEnabled;
    }

    public GeneralPreferenceStats getLocationDisabled() {
        return locationDisabled;
    }

    public GeneralPreferenceStats getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public GeneralPreferenceStats getNotificationsDisabled() {
        return notificationsDisabled;
    }

    public SystemPreferenceStats getSystemStats() {
        return systemStats;
    }
}
