/*
 * Static Java front for native code: library init, fetching a suggestion manager, and creating an
 * empty one. Each public method forwards straight to its native counterpart, so the native library
 * has to be loaded first or the JVM throws UnsatisfiedLinkError.
 */
package com.opera.android;

import com.opera.android.autocomplete.NativeSuggestionManager;

import unnamed.UsedByNative;

@UsedByNative
public class NativeMini {

    private static native boolean nativeInitLibrary(String nativeConfig);
    private static native NativeSuggestionManager nativeGetSuggestionManager();
    private static native NativeSuggestionManager nativeCreateEmptySuggestionManager();

    public static boolean initLibrary(String nativeConfigFilePath) {
        return nativeInitLibrary(nativeConfigFilePath);
    }

    /**
     * Same as initLibrary: both return the native init result.
     */
    public static boolean init(String nativeConfigFilePath) {
        return initLibrary(nativeConfigFilePath);
    }

    public static NativeSuggestionManager getSuggestionManager() {
        return nativeGetSuggestionManager();
    }

    public static NativeSuggestionManager createEmptySuggestionManager() {
        return nativeCreateEmptySuggestionManager();
    }
}
