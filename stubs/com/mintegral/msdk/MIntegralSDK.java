// Stand-in for the Mintegral SDK's MIntegralSDK: keeps the app's configuration and privacy choices; it contacts no ad server.
package com.mintegral.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MIntegralSDK {
    private final Map<String, Integer> privateInfoTypes = new HashMap<>();
    private Map<String, String> configuration;

    /** A configuration map holding the app id and key, for init. */
    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /** Records whether the SDK may use the named kind of user data (1) or not (0). */
    public void setUserPrivateInfoType(Context context, String authority, int allowed) {
        privateInfoTypes.put(authority, allowed);
    }

    public void init(Map<String, String> configuration, Context context) {
        this.configuration = configuration;
    }
}
