/*
 * Static helpers over one private preferences file. The profile id is created lazily on its first
 * read, the advertising id is stored as given, and reset wipes the whole file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Who the app is to the servers: a profile id made once per install (a reset makes a new one)
 * and the advertising id once known.
 */
public final class SessionInfo {
    private static final String PREFS = "session_info";
    private static final String PROFILE_ID = "profile_id";
    private static final String ADVERTISING_ID = "advertising_id";

    private SessionInfo() {
    }

    private static SharedPreferences prefs() {
        return ServiceLocator.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two first calls cannot each make and store a different random id.
     */
    public static synchronized String getProfileId() {
        String id = prefs().getString(PROFILE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background, but the in-memory preferences already hold the id,
            // so the next read sees it even before the disk write ends.
            prefs().edit().putString(PROFILE_ID, id).apply();
        }
        return id;
    }

    public static String getAdvertisingId() {
        // Null until setAdvertisingId has stored a value.
        return prefs().getString(ADVERTISING_ID, null);
    }

    public static void setAdvertisingId(String id) {
        prefs().edit().putString(ADVERTISING_ID, id).apply();
    }

    /** Forgets the profile, so the next session starts as a new one. */
    public static synchronized void reset() {
        // clear removes every key, the advertising id as well as the profile id, so getProfileId
        // then makes a fresh UUID.
        prefs().edit().clear().apply();
    }
}
