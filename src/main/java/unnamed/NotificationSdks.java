/*
 * Works out which push SDK delivered a notification from the extras of the intent it opened.
 */
package unnamed;

import android.os.Bundle;

/**
 * Tells which push SDK delivered a notification from the extras of the intent it opened.
 */
public final class NotificationSdks {
    /** Extra that names the NotificationSdk of a notification the app posted itself. */
    public static final String EXTRA_SDK = "com.opera.android.extra.NOTIFICATION_SDK";

    /**
     * Returns null when the extras point to no known SDK.
     */
    public static NotificationSdk fromExtras(Bundle extras) {
        // An explicit EXTRA_SDK wins; its value must equal a constant name exactly, e.g. NEWSFEED.
        // An unknown name falls through to the key checks below.
        String name = extras.getString(EXTRA_SDK);
        if (name != null) {
            for (NotificationSdk sdk : NotificationSdk.values()) {
                if (sdk.name().equals(name)) {
                    return sdk;
                }
            }
        }
        // Appboy marks its pushes with "_ab"; Firebase messages carry their message id.
        if (extras.containsKey("_ab")) {
            return NotificationSdk.APPBOY;
        }
        if (extras.containsKey("google.message_id")) {
            return NotificationSdk.FIREBASE;
        }
        // Neither an SDK name nor a known key was found.
        return null;
    }
}
