// Stands in for the native engine behind NativeFolder: the children of a folder node of the
// in-memory NativeFavoritesStore. Installed by robolectric.properties.
package com.opera.android.favorites;

import com.opera.android.favorites.NativeFavoritesStore.Node;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeFolder.class)
public class ShadowNativeFolder {
    @Implementation
    protected static boolean nativeCanTakeMoreChildren(long ptr) {
        return true;
    }

    @Implementation
    protected static long nativeGetLastModified(long ptr) {
        return ShadowNativeFavorite.node(ptr).lastModified;
    }

    @Implementation
    protected static NativeFavorite nativeGetChild(long ptr, int index) {
        Node folder = ShadowNativeFavorite.node(ptr);
        if (index < 0 || index >= folder.children.size()) return null;
        return NativeFavoritesStore.get().wrap(folder.children.get(index));
    }

    @Implementation
    protected static int nativeGetPartnerGroupId(long ptr) {
        return ShadowNativeFavorite.node(ptr).partnerGroupId;
    }

    @Implementation
    protected static void nativeSetPartnerGroupId(long ptr, int id) {
        ShadowNativeFavorite.node(ptr).partnerGroupId = id;
    }

    @Implementation
    protected static void nativeAdd(long ptr, long child) {
        NativeFavoritesStore.get().insert(ShadowNativeFavorite.node(ptr), -1, ShadowNativeFavorite.node(child));
    }

    @Implementation
    protected static void nativeAddAt(long ptr, int index, long child) {
        NativeFavoritesStore.get().insert(ShadowNativeFavorite.node(ptr), index, ShadowNativeFavorite.node(child));
    }

    @Implementation
    protected static void nativeAddAll(long ptr, long other) {
        Node folder = ShadowNativeFavorite.node(ptr);
        for (Node child : new ArrayList<>(ShadowNativeFavorite.node(other).children)) {
            NativeFavoritesStore.get().insert(folder, -1, child);
        }
    }

    @Implementation
    protected static int nativeIndexOf(long ptr, long id) {
        Node folder = ShadowNativeFavorite.node(ptr);
        for (int i = 0; i < folder.children.size(); i++) {
            if (folder.children.get(i).id == id) return i;
        }
        return -1;
    }

    @Implementation
    protected static int nativeSize(long ptr) {
        return ShadowNativeFavorite.node(ptr).children.size();
    }
}
