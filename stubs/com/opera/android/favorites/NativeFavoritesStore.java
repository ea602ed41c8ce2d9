// Stands in for the native engine's favorites store: the tree of favorites, folders and saved
// pages kept in memory, with the observer calls the native side makes.
package com.opera.android.favorites;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class NativeFavoritesStore {
    static final int FAVORITE = 0;
    static final int FOLDER = 1;
    static final int SAVED_PAGE = 2;

    static final class Node {
        final long id;
        final int kind;
        Node parent;
        final List<Node> children = new ArrayList<>();
        final String guid = UUID.randomUUID().toString();
        String title;
        String url;
        String file;
        String thumbnailPath;
        boolean partner;
        int partnerId;
        int partnerChannel;
        int partnerChecksum;
        int partnerActivationCount;
        int partnerGroupId;
        long lastModified = System.currentTimeMillis();
        boolean removed;

        Node(long id, int kind, String title, String url) {
            this.id = id;
            this.kind = kind;
            this.title = title;
            this.url = url;
        }

        int index() {
            return parent == null ? -1 : parent.children.indexOf(this);
        }
    }

    static final long STORE_PTR = 1;
    private static NativeFavoritesStore instance;

    final Map<Long, Node> nodes = new HashMap<>();
    final Map<Long, NativeFavorites.Observer> observers = new HashMap<>();
    final Node localRoot;
    final Node bookmarks;
    final Node savedPages;
    final Node feeds;
    final Node devicesRoot;
    private long nextId = 2;
    private long nextHandle = 1;
    NativeFavorites wrapper;
    String baseDirectory;
    String savedPageDirectory;
    boolean feedsEnabled;

    private NativeFavoritesStore() {
        localRoot = node(FOLDER, "", null);
        bookmarks = node(FOLDER, "", null);
        savedPages = node(FOLDER, "", null);
        feeds = node(FOLDER, "", null);
        devicesRoot = node(FOLDER, "", null);
    }

    static synchronized NativeFavoritesStore get() {
        if (instance == null) instance = new NativeFavoritesStore();
        return instance;
    }

    /** Drops the whole tree, as a new process would. */
    static synchronized void reset() {
        instance = null;
    }

    Node node(int kind, String title, String url) {
        Node n = new Node(nextId++, kind, title, url);
        nodes.put(n.id, n);
        return n;
    }

    /** The node with this id while it stands in the tree, else null. */
    Node find(long id) {
        Node n = nodes.get(id);
        return n == null || n.removed ? null : n;
    }

    /** Puts n into folder at index (at the end where index is out of range) and tells observers. */
    void insert(Node folder, int index, Node n) {
        Node oldParent = n.parent;
        int oldIndex = n.index();
        if (oldParent != null) oldParent.children.remove(n);
        if (index < 0 || index > folder.children.size()) index = folder.children.size();
        folder.children.add(index, n);
        n.parent = folder;
        folder.lastModified = System.currentTimeMillis();
        for (NativeFavorites.Observer o : new ArrayList<>(observers.values())) {
            if (oldParent == null) o.onAdded(n.id, folder.id, index);
            else o.onMoved(n.id, oldParent.id, oldIndex, folder.id, index);
        }
    }

    void remove(Node n) {
        Node parent = n.parent;
        if (parent == null) return;
        int index = n.index();
        parent.children.remove(n);
        n.parent = null;
        forget(n);
        for (NativeFavorites.Observer o : new ArrayList<>(observers.values())) {
            o.onRemoved(n.id, parent.id, index, 1, !n.children.isEmpty());
        }
    }

    /** A removed node stays readable through the wrappers that hold it, as a native object does. */
    private void forget(Node n) {
        n.removed = true;
        for (Node c : n.children) forget(c);
    }

    void changed(Node n) {
        long parentId = n.parent == null ? 0 : n.parent.id;
        int index = n.index();
        for (NativeFavorites.Observer o : new ArrayList<>(observers.values())) {
            o.onChanged(n.id, parentId, index, index);
        }
    }

    long addObserver(NativeFavorites.Observer observer) {
        long handle = nextHandle++;
        observers.put(handle, observer);
        // The store is in memory, so it is loaded and ready at once.
        observer.onLoaded();
        observer.onReady();
        return handle;
    }

    /** The Java wrapper of a node, made through the class's own native callback, as JNI does. */
    NativeFavorite wrap(Node n) {
        if (n == null) return null;
        Class<?> type = n.kind == FOLDER ? NativeFolder.class
                : n.kind == SAVED_PAGE ? NativeSavedPage.class : NativeFavorite.class;
        return (NativeFavorite) callback(type, n.id);
    }

    static Object callback(Class<?> type, long ptr) {
        try {
            Method create = type.getDeclaredMethod("create", long.class);
            create.setAccessible(true);
            return create.invoke(null, ptr);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
