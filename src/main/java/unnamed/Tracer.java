/*
 * A lazy singleton, created under the class lock, holds the folders and two flags; callers fill in
 * the public fields. The static helpers load libraries by name, log start-up marks and create the
 * libs folder. They also return the installed package path.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Where the app's native libraries live and how they are loaded: the main library is unpacked
 * into the private libs folder and loaded from there; helper libraries load by name.
 */
public final class Tracer {
    private static final String TAG = "Tracer";
    private static final String MAIN_LIBRARY = "libom.so";
    private static Tracer instance;

    public boolean isSystemApp;
    public File dataDir;
    public File libsDir;
    /** Set once the folders above are filled in. */
    public final AtomicBoolean ready = new AtomicBoolean();
    /** Whether the main library is unpacked and loaded at start-up. */
    public final AtomicBoolean enabled = new AtomicBoolean(true);

    private Tracer() {
    }

    public static synchronized Tracer getInstance() {
        if (instance == null) {
            instance = new Tracer();
        }
        return instance;
    }

    public static void loadLibrary(String name) {
        // System.loadLibrary resolves the name as lib<name>.so in the app's native library path,
        // not in libsDir.
        System.loadLibrary(name);
    }

    /** Logs a named point of the start-up with the time since boot. */
    public static void mark(String name) {
        // elapsedRealtime counts milliseconds since boot, including deep sleep.
        Log.d(TAG, name + " at " + SystemClock.elapsedRealtime());
    }

    /** Makes sure the libs folder exists. */
    public static void prepare() {
        File dir = getInstance().libsDir;
        // A null libsDir skips this step, and a failed mkdirs is only logged.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "Cannot create " + dir);
        }
    }

    public File getLibraryFile() {
        // libsDir must be set first: a null parent gives the relative path "libom.so".
        return new File(libsDir, MAIN_LIBRARY);
    }

    /** The installed package file that holds the packed library. */
    public static String getSourcePath() {
        return ServiceLocator.getAppContext().getApplicationInfo().sourceDir;
    }
}
