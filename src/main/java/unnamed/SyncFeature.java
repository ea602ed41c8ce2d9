/*
 * Availability is a single boolean in the sync preferences.
 */
package unnamed;

/**
 * Sync needs the sign-in service, which this build has not got: a plain stand-in that says
 * sync is off unless a setting turns it on.
 */
final class SyncFeature {
    private SyncFeature() {
    }

    static boolean isAvailable() {
        // An unset key reads as false.
        return ServiceLocator.getSharedPreferences(PrefFiles.SYNC).getBoolean("sync_available", false);
    }
}
