/*
 * Turns entries into a JSON array of url/title objects and writes it under one preferences key,
 * either at once or in the background. SaveTask holds a pending JSON string and writes only the
 * latest one when it runs.
 */
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Keeps the saved session, as JSON, in the session-restore preferences.
 */
public final class SessionStore {
    private static final String KEY = "session";

    /**
     * A write waiting to happen; data is the JSON still to be written.
     */
    static final class SaveTask implements Runnable {
        private final SessionStore store;
        /**
         * A newer value set before the task runs replaces an older one that was never written, so
         * only the latest JSON reaches the store.
         */
        String data;

        SaveTask(SessionStore store) {
            this.store = store;
        }

        @Override
        public void run() {
            if (data != null) {
                String json = data;
                // data is cleared before the write, so a later run with nothing new does nothing
                // and the same JSON is not written twice.
                data = null;
                // Uses apply, so run returns before the disk write finishes.
                store.write(json, false);
            }
        }
    }

    final SharedPreferences prefs;
    /**
     * One task per store, reused for every save.
     */
    final SaveTask saveTask = new SaveTask(this);

    SessionStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns null when an entry cannot be written as JSON.
     */
    static String serialize(List<SessionEntry> entries) {
        JSONArray array = new JSONArray();
        try {
            for (SessionEntry entry : entries) {
                JSONObject object = new JSONObject();
                // org.json's put with a null value removes the key, so an entry with a null title
                // is written without a title key.
                object.put("url", entry.url);
                object.put("title", entry.title);
                array.put(object);
            }
        } catch (JSONException e) {
            // A failure drops the whole list; no partial array is returned.
            return null;
        }
        return array.toString();
    }

    /**
     * @param now true writes before returning, false in the background
     */
    final void write(String json, boolean now) {
        SharedPreferences.Editor editor = prefs.edit().putString(KEY, json);
        if (now) {
            // commit blocks until the data is written and reports success; apply updates memory
            // now and writes to disk later.
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
