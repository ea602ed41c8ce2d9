package unnamed;

import android.content.SharedPreferences;

import java.io.File;

/**
 * A named cache of ad data kept in a directory, whose entries last at most maxAge milliseconds;
 * its index is kept in the given preferences and its listener hears of changes.
 */
public final class CacheStore {
    final SharedPreferences prefs;
    final String name;
    final long maxAge;
    final File directory;
    final CacheListener listener;

    public CacheStore(SharedPreferences prefs, String name, long maxAge, File directory, CacheListener listener) {
        this.prefs = prefs;
        this.name = name;
        this.maxAge = maxAge;
        this.directory = directory;
        this.listener = listener;
    }
}
