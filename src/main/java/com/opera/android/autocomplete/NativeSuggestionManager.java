/*
 * Holds a native handle, set once by the private constructor, which Java callers elsewhere cannot
 * reach.
 */
package com.opera.android.autocomplete;

/**
 * The suggestion provider of the native library; its objects are made by the native code.
 */
public class NativeSuggestionManager {
    private long nativePointer;

    private NativeSuggestionManager(long nativePointer) {
        this.nativePointer = nativePointer;
    }
}
