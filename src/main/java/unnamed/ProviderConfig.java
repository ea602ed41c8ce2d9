/*
 * Builds a ProviderConfig from one placement's JSON text. It keeps the placement id, the caller's
 * extras and the serving domain beside the placements parsed by ConfigParser. The load time is
 * read from the elapsed real-time clock when the object is made. That clock keeps counting through
 * deep sleep and ignores changes to the wall clock, so age checks against MAX_AGE_MS stay steady.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad config as loaded for one placement id: the parsed placements, the domain that served it
 * and when it was loaded; it is reloaded once older than {@link #MAX_AGE_MS}.
 */
public class ProviderConfig {
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms. The same value is handed to ConfigParser.parse.
     */
    public static final long MAX_AGE_MS = 60L * 60L * 1000L;
    private static final String TAG = "ProviderConfig";

    public String pid;
    public Object extras;
    public String domain;
    public ParsedAdConfig parsed;
    /** Elapsed real time of the load. */
    public final long loadedAt = SystemClock.elapsedRealtime();

    protected ProviderConfig() {
    }

    /** The config in the JSON text, or null when the text is no valid config. */
    public static ProviderConfig parse(String json, String pid, Object extras, ProviderEnabledCheck flagChecker) {
        try {
            ProviderConfig config = new ProviderConfig();
            config.pid = pid;
            config.extras = extras;
            // Reads the JSON a second time just to get the optional domain; a missing key gives
            // null. Malformed text throws JSONException here, and parse then returns null.
            config.domain = new JSONObject(json).optString("domain", null);
            config.parsed = ConfigParser.parse(json, MAX_AGE_MS, flagChecker);
            return config;
        } catch (JSONException e) {
            Log.w(TAG, "Invalid ad config", e);
            return null;
        }
    }
}
