/*
 * Keeps credentials in a private preferences file. Each entry is a JSON array of user and
 * password, stored under a key built from the URL's host and the form action or realm.
 * savePassword first reads what is stored under that key to decide between new, update and
 * nothing, and writes only in the first two cases.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Map;

/**
 * Stores one user name and password per site and form action (or auth realm), in the app's
 * preferences.
 */
public final class PasswordManager {
    private static final String PREFS = "passwords";

    private PasswordManager() {
    }

    private static SharedPreferences prefs() {
        return ServiceLocator.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(String url, String action) {
        String host = url != null ? Uri.parse(url).getHost() : null;
        // For example, a URL with host h and action a gives "h|a". A URL with no host is used
        // whole, and a null action leaves the part after "|" empty.
        return (host != null ? host : url) + "|" + (action != null ? action : "");
    }

    /**
     * Tells what saving would do and, unless checkOnly is set, saves. With allowUpdate false a
     * stored password for the same user is kept.
     */
    public static int savePassword(String url, String action, String user, String password,
            Map<String, String> fields, boolean allowUpdate, boolean checkOnly) {
        // No realm is passed, so an auth entry is found here only when its realm was given as the
        // action.
        String[] saved = getSavedCredentials(url, action, null);
        int result;
        // A different user counts as new and overwrites the stored entry, because one key holds
        // only one user.
        if (saved == null || !saved[0].equals(user)) {
            result = PasswordSaveResult.NEW;
        } else if (!saved[1].equals(password) && allowUpdate) {
            // Same user with a changed password. The same password gives NONE whatever allowUpdate
            // says.
            result = PasswordSaveResult.UPDATE;
        } else {
            result = PasswordSaveResult.NONE;
        }
        if (!checkOnly && result != PasswordSaveResult.NONE) {
            JSONArray entry = new JSONArray();
            entry.put(user);
            entry.put(password);
            prefs().edit().putString(key(url, action), entry.toString()).apply();
        }
        return result;
    }

    /**
     * Returns the stored user name and password, or null. A realm stands for the form action of
     * an HTTP auth request.
     */
    public static String[] getSavedCredentials(String url, String action, String realm) {
        // When both an action and a realm are given, the action wins.
        String value = prefs().getString(key(url, action != null ? action : realm), null);
        if (value == null) {
            return null;
        }
        try {
            JSONArray entry = new JSONArray(value);
            return new String[]{entry.getString(0), entry.getString(1)};
        } catch (JSONException e) {
            // A stored value that is not a JSON array with two strings reads as no credentials.
            return null;
        }
    }
}
