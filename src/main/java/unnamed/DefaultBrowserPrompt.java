/*
 * Loads the prompt's counters and the last seen default browser package from the general
 * preferences when an instance is made, and finds which activity currently opens http links. The
 * counters and the package stay as plain fields for the caller to compare and update.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Counts the starts since the default browser last changed, for the prompt that asks to make
 * this app the default browser.
 */
final class DefaultBrowserPrompt {
    /**
     * Read when the class is first loaded, so the service locator must already hand out
     * preferences by then.
     */
    static final SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.GENERAL);

    boolean started;
    boolean changed;
    /**
     * Each counter starts at zero when its key has never been stored.
     */
    int shownCount = prefs.getInt("dbp_showed_times", 0);
    int readyCount = prefs.getInt("dbp_application_ready_count", 0);
    String defaultPackage = prefs.getString("dbp_default_browser_package", "");

    /**
     * The activity that opens web links by default, or null when the user has not chosen one.
     */
    static ResolveInfo resolveDefaultBrowser(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        // MATCH_DEFAULT_ONLY limits the answer to activities that take the default category, so a
        // browser the user chose comes back directly.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // The chooser answers when there is no default.
        if (info == null || info.activityInfo == null || "android".equals(info.activityInfo.packageName)) {
            return null;
        }
        return info;
    }
}
