// Stands in for the native engine behind NativeFavorite: reads and writes the node of the
// in-memory NativeFavoritesStore. Installed by robolectric.properties.
package com.opera.android.favorites;

import com.opera.android.favorites.NativeFavoritesStore.Node;
import com.opera.android.utilities.GURL;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeFavorite.class)
public class ShadowNativeFavorite {
    static Node node(long ptr) {
        Node n = NativeFavoritesStore.get().nodes.get(ptr);
        if (n == null) throw new IllegalStateException("no favorite " + ptr);
        return n;
    }

    private static boolean special(Node n) {
        NativeFavoritesStore s = NativeFavoritesStore.get();
        return n == s.localRoot || n == s.bookmarks || n == s.savedPages || n == s.feeds || n == s.devicesRoot;
    }

    @Implementation
    protected static boolean nativeCanChangeParent(long ptr) {
        return !special(node(ptr));
    }

    @Implementation
    protected static boolean nativeCanChangeTitle(long ptr) {
        return !special(node(ptr));
    }

    @Implementation
    protected static boolean nativeCanTransformToFolder(long ptr) {
        Node n = node(ptr);
        return n.kind == NativeFavoritesStore.FAVORITE && !n.partner;
    }

    @Implementation
    protected static String nativeGetGuid(long ptr) {
        return node(ptr).guid;
    }

    @Implementation
    protected static String nativeGetThumbnailPath(long ptr) {
        return node(ptr).thumbnailPath;
    }

    @Implementation
    protected static String nativeGetTitle(long ptr) {
        return node(ptr).title;
    }

    @Implementation
    protected static String nativeGetUrl(long ptr) {
        return node(ptr).url;
    }

    @Implementation
    protected static long nativeGetId(long ptr) {
        return node(ptr).id;
    }

    @Implementation
    protected static long nativeGetParent(long ptr) {
        Node parent = node(ptr).parent;
        return parent == null ? 0 : parent.id;
    }

    @Implementation
    protected static int nativeGetPartnerActivationCount(long ptr) {
        return node(ptr).partnerActivationCount;
    }

    @Implementation
    protected static int nativeGetPartnerChannel(long ptr) {
        return node(ptr).partnerChannel;
    }

    @Implementation
    protected static int nativeGetPartnerChecksum(long ptr) {
        return node(ptr).partnerChecksum;
    }

    @Implementation
    protected static int nativeGetPartnerId(long ptr) {
        return node(ptr).partnerId;
    }

    @Implementation
    protected static boolean nativeIsPartnerContent(long ptr) {
        return node(ptr).partner;
    }

    @Implementation
    protected static void nativeSetTitle(long ptr, String title) {
        Node n = node(ptr);
        n.title = title;
        NativeFavoritesStore.get().changed(n);
    }

    @Implementation
    protected static void nativeSetUrl(long ptr, GURL url) {
        Node n = node(ptr);
        n.url = url == null ? null : url.getSpec();
        NativeFavoritesStore.get().changed(n);
    }

    @Implementation
    protected static void nativeSetPartnerActivationCount(long ptr, int count) {
        node(ptr).partnerActivationCount = count;
    }

    @Implementation
    protected static void nativeSetPartnerChannel(long ptr, int channel) {
        node(ptr).partnerChannel = channel;
    }

    @Implementation
    protected static void nativeSetPartnerChecksum(long ptr, int checksum) {
        node(ptr).partnerChecksum = checksum;
    }

    @Implementation
    protected static void nativeSetPartnerId(long ptr, int partnerId) {
        node(ptr).partnerId = partnerId;
    }

    @Implementation
    protected static void nativeActivated(long ptr) {
        Node n = node(ptr);
        n.partnerActivationCount++;
        for (NativeFavorites.Observer o : NativeFavoritesStore.get().observers.values()) {
            o.onPartnerContentActivated(n.id, 0);
        }
    }
}
