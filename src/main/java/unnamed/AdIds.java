/*
 * Reads the advertising id and the limit-tracking flag from settings into an immutable pair.
 */
package unnamed;

/**
 * The advertising id the app was given, and whether the user limits ad tracking.
 */
final class AdIds {
    final String id;
    final boolean limitTracking;

    private AdIds(String id, boolean limitTracking) {
        this.id = id;
        this.limitTracking = limitTracking;
    }

    /**
     * Reads afresh on every call; nothing is cached, so a changed setting shows up the next time.
     */
    static AdIds getValue() {
        com.opera.android.settings.SettingsManager settings = AppServices.createLocationHelper();
        return new AdIds(settings.getString("advertising_id"), settings.getBoolean("limit_ad_tracking"));
    }
}
