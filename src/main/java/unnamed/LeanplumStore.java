/*
 * Opens the private leanplum SharedPreferences file on the first request and hands out the same
 * instance afterward. dump renders all its contents as text.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.TreeMap;

/**
 * The preference file that keeps the Leanplum launch state.
 */
public final class LeanplumStore {
    private final Context context;
    private SharedPreferences preferences;

    public LeanplumStore(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first callers cannot both assign the field.
     */
    public final synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences("leanplum", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /** Every stored value, one "key: value" a line, sorted by key. */
    public final String dump() {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap orders the keys: stored b=2 and a=1 give the line a: 1 and then
        // b: 2, each ending in a newline.
        for (Map.Entry<String, ?> entry : new TreeMap<>(getPreferences().getAll()).entrySet()) {
            sb.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        return sb.toString();
    }
}
