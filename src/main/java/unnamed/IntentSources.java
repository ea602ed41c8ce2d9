/*
 * Looks up the source extra and matches it against the IntentSource names.
 */
package unnamed;

import android.content.Intent;

/**
 * Reads which source an intent was built for, from the extra that names its IntentSource.
 */
public final class IntentSources {
    public static final String EXTRA_SOURCE = "com.opera.android.extra.INTENT_SOURCE";

    /**
     * Returns null when the intent names no known source.
     */
    public static IntentSource getSource(Intent intent) {
        String name = intent.getStringExtra(EXTRA_SOURCE);
        if (name != null) {
            // Scanning the values avoids valueOf, which throws for unknown names; a missing extra
            // or an unknown name yields null.
            for (IntentSource source : IntentSource.values()) {
                if (source.name().equals(name)) {
                    return source;
                }
            }
        }
        return null;
    }
}
