// Stand-in for the AdMob SDK's initializer (not rebuilt), under the name its callers use.
package unnamed;

import android.content.Context;

/**
 * Initializes the AdMob SDK once per process, with the app id when there is one.
 */
public final class AdInitializer {
    static String appId;
    static boolean initialized;

    private AdInitializer() {
    }

    public static void initialize(Context context, String appId) {
        AdInitializer.appId = appId;
        AdInitializer.initialized = true;
    }
}
