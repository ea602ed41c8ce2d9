// Stands in for the native engine behind NativeSavedPage: the file of a saved-page node of the
// in-memory NativeFavoritesStore. Installed by robolectric.properties.
package com.opera.android.favorites;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeSavedPage.class)
public class ShadowNativeSavedPage {
    @Implementation
    protected static String nativeGetFile(long ptr) {
        return ShadowNativeFavorite.node(ptr).file;
    }

    @Implementation
    protected static void nativeSetFile(long ptr, String file) {
        ShadowNativeFavorite.node(ptr).file = file;
    }
}
