/*
 * A Robolectric shadow of Platform that records what its native setters receive instead of running
 * native code: the settings by key in insertion order, and the last user agent.
 */
package com.opera.android.browser.obml;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The engine's side of the platform's settings and user agent, kept as the engine gets them. */
@Implements(value = Platform.class, isInAndroidSdk = false)
public class ShadowPlatformSettings {
    /**
     * Static, so values persist between calls; a repeated key keeps its first position but takes
     * the new value.
     */
    public static final Map<String, Integer> settings = new LinkedHashMap<>();
    public static String userAgent;

    @Implementation
    protected static void nativeSetSetting(String key, int value) {
        settings.put(key, value);
    }

    @Implementation
    protected static void nativeSetUserAgent(String agent) {
        userAgent = agent;
    }
}
