/*
 * Built with a context, an app id and a key. It sets development mode when the app is debuggable,
 * opens the preference store and wraps it in launch settings. userAttributes and started are left
 * for callers to fill and set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * How Leanplum is started: its app id and key, the launch settings, and whether it has started.
 */
public final class LeanplumConfig {
    public final String appId;
    public final String appKey;
    public final boolean developmentMode;
    public final LeanplumStore store;
    public final LeanplumLaunchSettings launchSettings;
    public final Map<String, Object> userAttributes = new HashMap<>();
    /**
     * Starts false, and nothing in this class sets it.
     */
    public boolean started;

    public LeanplumConfig(Context context, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        this.developmentMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        this.store = new LeanplumStore(context);
        this.launchSettings = new LeanplumLaunchSettings(store);
    }
}
