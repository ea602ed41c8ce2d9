// Stand-in for Chromium base's LibraryLoader: its load state and the native side's answers; no native library is loaded here,
// so the native side reports no version and a failed initialisation.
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

    /** The loaded library's version; null, as none is loaded. */
    public String nativeGetVersionNumber() {
        return null;
    }

    public void nativeInitCommandLine(String[] args) {
    }

    /** Initialises the loaded library; false, as none is loaded. */
    public boolean nativeLibraryLoaded() {
        return false;
    }
}
