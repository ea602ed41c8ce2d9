/*
 * Reads a FeedbackBundle back from a JSON string stored in shared preferences under a key chosen
 * by the caller.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.StringReader;

public final class FeedbackPrefs {
    final SharedPreferences prefs;

    public FeedbackPrefs(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    /**
     * Returns null when the key has no value or when parsing or loading throws one of the caught
     * exceptions, so callers must handle null. The listener goes to the new bundle and to every
     * group it creates while loading.
     */
    final FeedbackBundle load(String key, FeedbackListener listener) {
        FeedbackBundle feedbackBundle = null;
        String string = prefs.getString(key, null);
        if (string != null) {
            try {
                new JsonParser();
                JsonValue parse = JsonParser.parse(new StringReader(string));
                FeedbackBundle loaded = new FeedbackBundle(listener);
                loaded.load(parse);
                feedbackBundle = loaded;
            } catch (IllegalArgumentException | JsonParseException e) {
                // a stored bundle that cannot be read is ignored
            }
        }
        return feedbackBundle;
    }
}
