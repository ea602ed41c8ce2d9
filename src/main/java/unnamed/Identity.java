/*
 * Records the installer package and campaign id when constructed, and separately hands out a
 * per-install id kept in the analytics preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Who installed the app and from which campaign, and the id of this install.
 */
final class Identity {
    final String installerId;
    final String campaignId;

    Identity(Context context) {
        // The installer package name can be null when the installer is not known.
        this.installerId = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        this.campaignId = AppServices.createLocationHelper().campaignId;
    }

    /** A random id made on first use and kept for the life of the install. */
    static synchronized String getId() {
        // Synchronized so that two first calls cannot each create and store a different id; apply
        // writes to disk later, but the in-memory value is visible at once.
        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS);
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = StatsReporter.generateUuid();
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }
}
