/*
 * Writes external_links_in_app as true to the general preferences once per process; later calls do
 * nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Links from other apps open in this one: the in-app handling of external links is set up
 * once.
 */
public final class ExternalLinkSetup {
    /**
     * A static flag, so it resets with the process; apply writes asynchronously.
     */
    private static boolean done;

    private ExternalLinkSetup() {
    }

    public static void init(Context context) {
        if (!done) {
            done = true;
            ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit()
                    .putBoolean("external_links_in_app", true).apply();
        }
    }
}
