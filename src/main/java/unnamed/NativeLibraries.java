/*
 * Runs the native library initialisation once, behind a static flag.
 */
package unnamed;

import android.util.Log;

/**
 * Loads the app's native libraries. Where they cannot load, such as on a host without them,
 * startup goes on without the native parts.
 */
public final class NativeLibraries {
    private static boolean loaded;

    private NativeLibraries() {
    }

    /**
     * Synchronized, so concurrent callers never run the init at the same time. A failed attempt
     * leaves the flag false, so the next call tries again.
     */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        try {
            AppStartup.initNativeLibrary();
            loaded = true;
        } catch (UnsatisfiedLinkError | RuntimeException e) {
            Log.w("NativeLibraries", "native libraries not loaded", e);
        }
    }
}
