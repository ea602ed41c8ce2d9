/*
 * Bundles a cache's name and maximum age with the CacheStore built from those same values in the
 * constructor.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class CacheSpec {

  public final String name;

  public final long maxAge;

  public final CacheStore store;

  /**
   * Thirty seconds in milliseconds; the int cast is exact for this value.
   */
  static final int TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);

  public CacheSpec(String specName, long specMaxAge, SharedPreferences prefs,
      File cacheDir, CacheListener storeListener) {
    name = specName;
    maxAge = specMaxAge;
    store = new CacheStore(prefs, name, maxAge, cacheDir, storeListener);
  }
}
