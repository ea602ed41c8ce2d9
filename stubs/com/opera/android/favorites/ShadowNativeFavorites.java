// Stands in for the native engine behind NativeFavorites: each native call goes to the in-memory
// NativeFavoritesStore. Installed by robolectric.properties.
package com.opera.android.favorites;

import com.opera.android.favorites.NativeFavoritesStore.Node;
import com.opera.android.utilities.GURL;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeFavorites.class)
public class ShadowNativeFavorites {
    private static NativeFavoritesStore store() {
        return NativeFavoritesStore.get();
    }

    private static NativeFolder folder(Node n) {
        return (NativeFolder) store().wrap(n);
    }

    @Implementation
    protected static NativeFavorites nativeGetInstance() {
        NativeFavoritesStore s = store();
        if (s.wrapper == null) {
            s.wrapper = (NativeFavorites) NativeFavoritesStore.callback(NativeFavorites.class, NativeFavoritesStore.STORE_PTR);
        }
        return s.wrapper;
    }

    @Implementation
    protected static void nativeSetFeedsEnabled(long nativePtr, boolean feedsEnabled) {
        store().feedsEnabled = feedsEnabled;
    }

    @Implementation
    protected static void nativeSetBookmarksFolderTitle(long nativePtr, String title) {
        store().bookmarks.title = title;
    }

    @Implementation
    protected static void nativeSetFeedsTitle(long nativePtr, String title) {
        store().feeds.title = title;
    }

    @Implementation
    protected static void nativeSetSavedPagesTitle(long nativePtr, String title) {
        store().savedPages.title = title;
    }

    @Implementation
    protected static void nativeSetSavedPageDirectory(long nativePtr, String directory) {
        store().savedPageDirectory = directory;
    }

    @Implementation
    protected static void nativeSetBaseDirectory(long nativePtr, String directory) {
        store().baseDirectory = directory;
    }

    @Implementation
    protected static boolean nativeIsLoaded(long nativePtr) {
        return true;
    }

    @Implementation
    protected static boolean nativeIsReady(long nativePtr) {
        return true;
    }

    @Implementation
    protected static boolean nativeIsLocal(long nativePtr, long id) {
        Node n = store().find(id);
        while (n != null && n.parent != null) n = n.parent;
        return n == store().localRoot;
    }

    @Implementation
    protected static boolean nativeIsSavedPages(long nativePtr, long id) {
        return id == store().savedPages.id;
    }

    @Implementation
    protected static boolean nativeIsFeeds(long nativePtr, long id) {
        return id == store().feeds.id;
    }

    @Implementation
    protected static boolean nativeIsBookmarksFolder(long nativePtr, long id) {
        return id == store().bookmarks.id;
    }

    @Implementation
    protected static NativeFolder nativeGetBookmarksFolder(long nativePtr) {
        return folder(store().bookmarks);
    }

    @Implementation
    protected static NativeFolder nativeGetDevicesRoot(long nativePtr) {
        return folder(store().devicesRoot);
    }

    @Implementation
    protected static long nativeGetDevicesRootId(long nativePtr) {
        return store().devicesRoot.id;
    }

    @Implementation
    protected static NativeFolder nativeGetLocalRoot(long nativePtr) {
        return folder(store().localRoot);
    }

    @Implementation
    protected static NativeFolder nativeGetSavedPages(long nativePtr) {
        return folder(store().savedPages);
    }

    @Implementation
    protected static NativeFolder[] nativeGetAllPartnerContentFolders(long nativePtr) {
        List<NativeFolder> found = new ArrayList<>();
        for (Node n : new ArrayList<>(store().nodes.values())) {
            if (n.partner && !n.removed && n.kind == NativeFavoritesStore.FOLDER) found.add(folder(n));
        }
        return found.toArray(new NativeFolder[0]);
    }

    @Implementation
    protected static NativeFavorite[] nativeGetAllPartnerContent(long nativePtr) {
        List<NativeFavorite> found = new ArrayList<>();
        for (Node n : new ArrayList<>(store().nodes.values())) {
            if (n.partner && !n.removed && n.kind == NativeFavoritesStore.FAVORITE) found.add(store().wrap(n));
        }
        return found.toArray(new NativeFavorite[0]);
    }

    @Implementation
    protected static long nativeAddObserver(long nativePtr, NativeFavorites.Observer observer) {
        return store().addObserver(observer);
    }

    @Implementation
    protected static void nativeRemoveObserver(long handle) {
        store().observers.remove(handle);
    }

    @Implementation
    protected static NativeFolder nativeCreatePartnerGroup(long nativePtr, int index, String title, byte[] thumbnail, int partnerId) {
        Node n = store().node(NativeFavoritesStore.FOLDER, title, null);
        n.partner = true;
        n.partnerGroupId = partnerId;
        store().insert(store().localRoot, index, n);
        return folder(n);
    }

    @Implementation
    protected static NativeFavorite nativeCreatePartnerContent(long nativePtr, long parentId, int index, String url, String title, byte[] thumbnail, int partnerId, int channel, int checksum) {
        Node parent = store().find(parentId);
        if (parent == null) return null;
        Node n = store().node(NativeFavoritesStore.FAVORITE, title, url);
        n.partner = true;
        n.partnerId = partnerId;
        n.partnerChannel = channel;
        n.partnerChecksum = checksum;
        store().insert(parent, index, n);
        return store().wrap(n);
    }

    @Implementation
    protected static void nativeUpdatePartnerContent(long nativePtr, long id, String title, String url, byte[] thumbnail) {
        Node n = store().find(id);
        if (n == null) return;
        n.title = title;
        n.url = url;
        store().changed(n);
    }

    @Implementation
    protected static void nativeUpdatePartnerGroup(long nativePtr, long id, String title, byte[] thumbnail) {
        Node n = store().find(id);
        if (n == null) return;
        n.title = title;
        store().changed(n);
    }

    @Implementation
    protected static void nativeRemovePartnerContent(long nativePtr, long id) {
        Node n = store().find(id);
        if (n != null && n.partner) store().remove(n);
    }

    @Implementation
    protected static NativeFolder nativeCreateFolder(long nativePtr, int index, String title) {
        Node n = store().node(NativeFavoritesStore.FOLDER, title, null);
        store().insert(store().localRoot, index, n);
        return folder(n);
    }

    @Implementation
    protected static NativeFavorite nativeCreateFavorite(long nativePtr, long parentId, int index, String title, GURL url) {
        Node parent = store().find(parentId);
        if (parent == null || parent.kind != NativeFavoritesStore.FOLDER) return null;
        Node n = store().node(NativeFavoritesStore.FAVORITE, title, url == null ? null : url.getSpec());
        store().insert(parent, index, n);
        return store().wrap(n);
    }

    @Implementation
    protected static NativeSavedPage nativeCreateSavedPage(long nativePtr, String name, GURL url, String title) {
        Node n = store().node(NativeFavoritesStore.SAVED_PAGE, title, url == null ? null : url.getSpec());
        n.file = name;
        store().insert(store().savedPages, -1, n);
        return (NativeSavedPage) store().wrap(n);
    }

    @Implementation
    protected static NativeFavorite nativeGetFavorite(long nativePtr, long id) {
        return store().wrap(store().find(id));
    }

    @Implementation
    protected static void nativeRemove(long nativePtr, long id) {
        Node n = store().find(id);
        if (n != null) store().remove(n);
    }

    @Implementation
    protected static void nativeFlush(long nativePtr) {
        // Nothing is written to disk: the tree lives as long as the process.
    }

    @Implementation
    protected static void nativeImportFromCollection() {
        // No collection of an older version exists to import from.
    }

    @Implementation
    protected static void nativeImportFromBream() {
        // No favorites of the old engine exist to import from.
    }
}
