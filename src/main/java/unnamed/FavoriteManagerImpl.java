package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.opera.android.favorites.FavoriteManager;
import com.opera.android.favorites.NativeFavorite;
import com.opera.android.favorites.NativeFavorites;
import com.opera.android.favorites.NativeFolder;
import com.opera.android.utilities.GURL;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The favorites tree over the native favorites store: each item wraps a node of NativeFavorites,
 * the tree mirrors the store's local root, and every change goes to the store, which keeps it.
 * Partner content lives in folders and favorites that carry the partner's id.
 */
final class FavoriteManagerImpl extends FavoriteManager {
    final Resources resources;
    private NativeFavorites natives;
    private Folder root;

    FavoriteManagerImpl(Resources resources) {
        super(0);
        this.resources = resources;
    }

    @Override
    public void initRoot(int rootType) {
        if (root == null) {
            natives = NativeFavorites.getInstance();
            root = new Folder(NativeFavorites.nativeGetLocalRoot(natives.nativePtr), null);
        }
    }

    @Override
    public FavoriteFolder getRootFolder() {
        return root;
    }

    /**
     * The favorites are kept directly under the root.
     */
    @Override
    public FavoriteFolder getDefaultFolder() {
        return root;
    }

    @Override
    public void setDefaultTitle(String title) {
        root.node.setTitle(title);
    }

    @Override
    public void load(Context context, String path) {
        initialize(context, path);
        NativeFavorites.nativeSetBaseDirectory(natives.nativePtr, syncFile.getPath());
        reload();
        loaded = NativeFavorites.nativeIsLoaded(natives.nativePtr);
    }

    /**
     * Reads the store's tree on the main thread, where the store is used, then calls back there.
     */
    @Override
    public void loadAsync(final Consumer<Void> callback) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                initRoot(rootType);
                reload();
                loaded = true;
                callback.accept(null);
            }
        });
    }

    @Override
    public boolean isReady() {
        return loaded && NativeFavorites.nativeIsReady(natives.nativePtr);
    }

    /**
     * Builds the tree anew from the store's local root.
     */
    @Override
    public void reload() {
        initRoot(rootType);
        Map<Long, String> partnerIds = new HashMap<>();
        collectPartnerIds(root, partnerIds);
        while (root.size() > 0) {
            root.removeItem(root.getItemAt(0));
        }
        readChildren(root, partnerIds);
    }

    @Override
    public void save() {
        if (natives != null) {
            NativeFavorites.nativeFlush(natives.nativePtr);
        }
    }

    @Override
    public void removeAt(int position) {
        removeFavorite(getDefaultFolder().getItemAt(position));
    }

    @Override
    public void removeFavorite(FavoriteItem item) {
        NativeFavorites.nativeRemove(natives.nativePtr, item.getId());
        item.parent.removeItem(item);
        for (FavoriteEventListener listener : new ArrayList<>(listeners)) {
            listener.onFavoriteRemoved(item);
        }
        save();
    }

    @Override
    public void replaceFavorite(FavoriteItem sourceItem, FavoriteItem targetItem) {
        FavoriteFolder parent = sourceItem.parent;
        int index = parent.indexOf(sourceItem);
        NativeFavorites.nativeRemove(natives.nativePtr, sourceItem.getId());
        parent.removeItem(sourceItem);
        ((Folder) parent).node.insertAt(index, nodeOf(targetItem));
        parent.addItemAt(index, targetItem);
        for (FavoriteEventListener listener : new ArrayList<>(listeners)) {
            listener.onFavoriteRemoved(sourceItem);
            listener.onFavoriteAdded(targetItem);
        }
        save();
    }

    @Override
    public void addFavorite(String title, String url, String iconUrl) {
        Favorite favorite = new Favorite(natives.createFavorite(root.node, root.size(), title, new GURL(url)), null);
        root.addItem(favorite);
        for (FavoriteEventListener listener : new ArrayList<>(listeners)) {
            listener.onFavoriteAdded(favorite);
        }
        save();
    }

    @Override
    public boolean addSavedPage(String url, String title, String file) {
        if (natives == null || natives.createSavedPage(file, new GURL(url), title) == null) {
            return false;
        }
        // The store files the page under its saved pages folder; the tree is read again to show it.
        reload();
        save();
        return true;
    }

    @Override
    public void insertFavorite(int index, FavoriteItem parent, FavoriteFolder item) {
        ((Folder) parent).node.insertAt(index, nodeOf(item));
        ((FavoriteFolder) parent).addItemAt(index, item);
        for (FavoriteEventListener listener : new ArrayList<>(listeners)) {
            listener.onFavoriteAdded(item);
        }
        save();
    }

    @Override
    public List<FavoriteFolder> getFolders() {
        List<FavoriteFolder> folders = new ArrayList<>();
        collectFolders(root, folders);
        return folders;
    }

    @Override
    public FavoriteFolder getFolderById(long id) {
        for (FavoriteFolder folder : getFolders()) {
            if (folder.getId() == id) {
                return folder;
            }
        }
        return null;
    }

    @Override
    public void deleteFolder(FavoriteFolder folder) {
        removeFavorite(folder);
    }

    @Override
    public void moveFavorite(FavoriteItem favoriteItem, FavoriteFolder folder) {
        moveFavoriteTo(favoriteItem, folder, -1);
    }

    /**
     * A negative position appends to the folder.
     */
    @Override
    public void moveFavoriteTo(FavoriteItem favoriteItem, FavoriteFolder folder, int position) {
        if (favoriteItem.parent == folder) {
            position = position < 0 ? folder.size() - 1 : position;
            ((Folder) folder).node.insertAt(position, nodeOf(favoriteItem));
            folder.moveItem(favoriteItem, position);
        } else {
            ((Folder) folder).node.insertAt(position < 0 ? folder.size() : position, nodeOf(favoriteItem));
            favoriteItem.parent.removeItem(favoriteItem);
            folder.addItemAt(position, favoriteItem);
        }
        for (FavoriteEventListener listener : new ArrayList<>(listeners)) {
            listener.onFavoriteMoved(favoriteItem);
        }
        save();
    }

    /**
     * Renames the partner folder with the given id and gives it a URL; false if there is none.
     */
    @Override
    public boolean updateGroup(String id, String title, String url) {
        FavoriteItem group = findPartnerItem(root, id);
        if (!(group instanceof Folder)) {
            return false;
        }
        NativeFavorites.nativeUpdatePartnerGroup(natives.nativePtr, group.getId(), title, null);
        ((Folder) group).url = url;
        notifyUpdated(group);
        return true;
    }

    /**
     * Adds a partner favorite to the partner folder groupId, creating the folder when it is
     * missing.
     */
    @Override
    public void createPartnerContent(String groupId, String title, String url) {
        FavoriteItem group = findPartnerItem(root, groupId);
        if (!(group instanceof Folder)) {
            group = new Folder(NativeFavorites.nativeCreatePartnerGroup(natives.nativePtr, root.size(), title, null, 0), groupId);
            root.addItem(group);
        }
        Folder folder = (Folder) group;
        Favorite favorite = new Favorite(natives.createPartnerContent(folder.node, folder.size(), title, url, null, 0, 0, 0),
                groupId + "/" + url);
        folder.addItem(favorite);
        for (FavoriteEventListener listener : new ArrayList<>(listeners)) {
            listener.onFavoriteAdded(favorite);
        }
        save();
    }

    @Override
    public boolean updatePartnerContent(String id, String title, String url) {
        FavoriteItem item = findPartnerItem(root, id);
        if (!(item instanceof Favorite)) {
            return false;
        }
        NativeFavorites.nativeUpdatePartnerContent(natives.nativePtr, item.getId(), title, url, null);
        notifyUpdated(item);
        return true;
    }

    private void notifyUpdated(FavoriteItem item) {
        for (FavoriteEventListener listener : new ArrayList<>(listeners)) {
            listener.onFavoriteUpdated(item);
        }
        save();
    }

    private static NativeFavorite nodeOf(FavoriteItem item) {
        return item instanceof Folder ? ((Folder) item).node : ((Favorite) item).node;
    }

    private static String partnerIdOf(FavoriteItem item) {
        return item instanceof Favorite ? ((Favorite) item).partnerId
                : item instanceof Folder ? ((Folder) item).partnerId : null;
    }

    private static void collectFolders(FavoriteFolder folder, List<FavoriteFolder> folders) {
        for (FavoriteItem item : folder) {
            if (item instanceof FavoriteFolder) {
                folders.add((FavoriteFolder) item);
                collectFolders((FavoriteFolder) item, folders);
            }
        }
    }

    private static FavoriteItem findPartnerItem(FavoriteFolder folder, String partnerId) {
        for (FavoriteItem item : folder) {
            String id = partnerIdOf(item);
            if (partnerId.equals(id)) {
                return item;
            }
            if (item instanceof FavoriteFolder) {
                FavoriteItem found = findPartnerItem((FavoriteFolder) item, partnerId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Wraps each child of the folder's store node, folders with their own children; partner ids
     * are taken from partnerIds by item id.
     */
    private static void readChildren(Folder folder, Map<Long, String> partnerIds) {
        for (int i = 0; i < folder.node.getSize(); i++) {
            NativeFavorite child = folder.node.getChild(i);
            if (child.isFolder()) {
                Folder sub = new Folder((NativeFolder) child, partnerIds.get(child.getId()));
                folder.addItem(sub);
                readChildren(sub, partnerIds);
            } else {
                folder.addItem(new Favorite(child, partnerIds.get(child.getId())));
            }
        }
    }

    private static void collectPartnerIds(FavoriteFolder folder, Map<Long, String> partnerIds) {
        for (FavoriteItem item : folder) {
            String id = partnerIdOf(item);
            if (id != null) {
                partnerIds.put(item.getId(), id);
            }
            if (item instanceof FavoriteFolder) {
                collectPartnerIds((FavoriteFolder) item, partnerIds);
            }
        }
    }

    /**
     * A favorite page.
     */
    static final class Favorite extends FavoriteItem {
        final NativeFavorite node;
        final String partnerId;

        Favorite(NativeFavorite node, String partnerId) {
            this.node = node;
            this.partnerId = partnerId;
        }

        @Override
        public long getId() {
            return node.getId();
        }

        @Override
        public String getTitle() {
            return node.getTitle();
        }

        @Override
        public String getUrl() {
            return node.getUrl();
        }

        @Override
        public String getThumbnailPath() {
            return node.getThumbnailPath();
        }

        @Override
        public boolean hasDefaultTitle() {
            return false;
        }

        @Override
        public boolean isPushed() {
            return node.isPartnerContent();
        }

        @Override
        public boolean isGrouped() {
            return parent != null && parent.parent != null;
        }

        /**
         * Stores the tree so the change is kept.
         */
        @Override
        public void scheduleUpdate(boolean canWriteDelay) {
            ServiceLocator.getFavoriteManager().save();
        }
    }

    /**
     * A folder of favorites; the root is one with an empty title until the default title is set.
     */
    static final class Folder extends FavoriteFolder {
        final NativeFolder node;
        String url;
        final String partnerId;

        Folder(NativeFolder node, String partnerId) {
            this.node = node;
            this.partnerId = partnerId;
        }

        @Override
        public long getId() {
            return node.getId();
        }

        @Override
        public String getTitle() {
            return node.getTitle();
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getThumbnailPath() {
            return null;
        }

        @Override
        public boolean hasDefaultTitle() {
            return false;
        }

        @Override
        public boolean isPushed() {
            return node.isPartnerContent();
        }

        @Override
        public boolean isGrouped() {
            return false;
        }

        @Override
        public boolean isSynced() {
            return false;
        }

        @Override
        public Date getLastModified() {
            return new Date(node.getLastModified());
        }
    }
}
