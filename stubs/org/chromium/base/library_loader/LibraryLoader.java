// Stand-in for Chromium base's LibraryLoader: its load state, and the native side's answers, which
// come from the engine library once it is loaded (stubs/native/engine.c).
package org.chromium.base.library_loader;

public final class LibraryLoader {
    /** The lock the load stages run under. */
    public static final Object a = new Object();
    public static final boolean $assertionsOff = true;
    private static LibraryLoader instance;

    /** Whether the libraries are loaded, the command line handed over, and the native side initialised. */
    public boolean b;
    public boolean c;
    public boolean d;
    /** How long loading took, in ms. */
    public long e;

    public static LibraryLoader a() {
        synchronized (a) {
            if (instance == null) {
                instance = new LibraryLoader();
            }
            return instance;
        }
    }

    /** The loaded library's version. */
    public native String nativeGetVersionNumber();

    public native void nativeInitCommandLine(String[] args);

    /** Initialises the loaded library; false when that fails. */
    public native boolean nativeLibraryLoaded();
}
