/*
 * Stores a string list as one preference by joining it with new lines and splitting it back on
 * read.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Lists of strings kept in one preference, separated by new lines.
 */
final class PrefLists {
    private PrefLists() {
    }

    /** The list, or null when none is stored. */
    static List<String> getStringList(SharedPreferences prefs, String key) {
        String value = prefs.getString(key, null);
        // An empty stored string gives an empty list, not null; the list is fixed-size, so callers
        // cannot add to it.
        return value == null ? null : Arrays.asList(TextUtils.split(value, "\n"));
    }

    static void putStringList(SharedPreferences.Editor editor, String key, List<String> values) {
        // Items must not contain a new line, or they come back as several items.
        editor.putString(key, TextUtils.join("\n", values));
    }
}
