package com.opera.android.autocomplete;

/**
 * Suggestions from the native bookmarks or favorites, which native code creates.
 */
public class NativeSuggestionProvider {
}
