package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.opera.android.favorites.FavoriteManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the favorites tree in memory and stores it as JSON in favorites.json under the favorites
 * directory. Partner content lives in folders and favorites that carry the partner's id.
 */
final class FavoriteManagerImpl extends FavoriteManager {
    private static final String FILE_NAME = "favorites.json";

    final Resources resources;
    private Folder root;
    private File file;
    private long nextId = 1;

    FavoriteManagerImpl(Resources resources) {
        super(0);
        this.resources = resources;
    }

    @Override
    public void initRoot(int rootType) {
        if (root == null) {
            root = new Folder(nextId++, "", null);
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
        root.title = title;
    }

    @Override
    public void load(Context context, String path) {
        initialize(context, path);
        file = new File(syncFile, FILE_NAME);
        apply(readFile());
        loaded = true;
    }

    /**
     * Reads the stored favorites on the shared executor and puts them in the tree on the main
     * thread, then calls back there.
     */
    @Override
    public void loadAsync(final Consumer<Void> callback) {
        ServiceLocator.getNavigationHost().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final JSONArray children = readFile();
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        apply(children);
                        loaded = true;
                        callback.accept(null);
                    }
                });
            }
        });
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public void reload() {
        apply(readFile());
    }

    @Override
    public void save() {
        if (file == null) {
            return;
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(toJson(root).toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException | JSONException e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public void removeAt(int position) {
        removeFavorite(getDefaultFolder().getItemAt(position));
    }

    @Override
    public void removeFavorite(FavoriteItem item) {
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
        parent.removeItem(sourceItem);
        parent.addItemAt(index, targetItem);
        for (FavoriteEventListener listener : new ArrayList<>(listeners)) {
            listener.onFavoriteRemoved(sourceItem);
            listener.onFavoriteAdded(targetItem);
        }
        save();
    }

    @Override
    public void addFavorite(String title, String url, String iconUrl) {
        Favorite favorite = new Favorite(nextId++, title, url, null);
        root.addItem(favorite);
        for (FavoriteEventListener listener : new ArrayList<>(listeners)) {
            listener.onFavoriteAdded(favorite);
        }
        save();
    }

    @Override
    public void insertFavorite(int index, FavoriteItem parent, FavoriteFolder item) {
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
            folder.moveItem(favoriteItem, position < 0 ? folder.size() - 1 : position);
        } else {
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
        ((Folder) group).title = title;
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
            group = new Folder(nextId++, title, groupId);
            root.addItem(group);
        }
        Favorite favorite = new Favorite(nextId++, title, url, null);
        favorite.partnerId = groupId + "/" + url;
        ((Folder) group).addItem(favorite);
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
        ((Favorite) item).title = title;
        ((Favorite) item).url = url;
        notifyUpdated(item);
        return true;
    }

    private void notifyUpdated(FavoriteItem item) {
        for (FavoriteEventListener listener : new ArrayList<>(listeners)) {
            listener.onFavoriteUpdated(item);
        }
        save();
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
            String id = item instanceof Favorite ? ((Favorite) item).partnerId
                    : item instanceof Folder ? ((Folder) item).partnerId : null;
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
     * The stored top-level items; null when there is no file or it cannot be read.
     */
    private JSONArray readFile() {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                byte[] data = new byte[(int) file.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                return new JSONObject(new String(data, 0, read, "UTF-8")).getJSONArray("children");
            } finally {
                in.close();
            }
        } catch (IOException | JSONException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Replaces the tree's children with the given ones; null leaves the tree empty.
     */
    private void apply(JSONArray children) {
        initRoot(rootType);
        while (root.size() > 0) {
            root.removeItem(root.getItemAt(0));
        }
        if (children != null) {
            try {
                readChildren(children, root);
            } catch (JSONException e) {
                ErrorReporter.report(e);
            }
        }
    }

    private void readChildren(JSONArray children, FavoriteFolder folder) throws JSONException {
        for (int i = 0; i < children.length(); i++) {
            JSONObject object = children.getJSONObject(i);
            long id = object.getLong("id");
            nextId = Math.max(nextId, id + 1);
            String partnerId = object.optString("partner", null);
            if (object.has("children")) {
                Folder child = new Folder(id, object.optString("title"), partnerId);
                child.url = object.optString("url", null);
                folder.addItem(child);
                readChildren(object.getJSONArray("children"), child);
            } else {
                Favorite child = new Favorite(id, object.optString("title"), object.optString("url"),
                        object.optString("thumbnail", null));
                child.partnerId = partnerId;
                folder.addItem(child);
            }
        }
    }

    private static JSONObject toJson(FavoriteItem item) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("id", item.getId());
        object.put("title", item.getTitle());
        object.put("url", item.getUrl());
        if (item instanceof Favorite) {
            object.put("thumbnail", item.getThumbnailPath());
            object.put("partner", ((Favorite) item).partnerId);
        } else if (item instanceof FavoriteFolder) {
            if (item instanceof Folder) {
                object.put("partner", ((Folder) item).partnerId);
            }
            JSONArray children = new JSONArray();
            for (FavoriteItem child : (FavoriteFolder) item) {
                children.put(toJson(child));
            }
            object.put("children", children);
        }
        return object;
    }

    /**
     * A favorite page.
     */
    static final class Favorite extends FavoriteItem {
        private final long id;
        String title;
        String url;
        private final String thumbnailPath;
        String partnerId;

        Favorite(long id, String title, String url, String thumbnailPath) {
            this.id = id;
            this.title = title;
            this.url = url;
            this.thumbnailPath = thumbnailPath;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getThumbnailPath() {
            return thumbnailPath;
        }

        @Override
        public boolean hasDefaultTitle() {
            return false;
        }

        @Override
        public boolean isPushed() {
            return partnerId != null;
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
        private final long id;
        String title;
        String url;
        final String partnerId;
        private final Date lastModified = new Date();

        Folder(long id, String title, String partnerId) {
            this.id = id;
            this.title = title;
            this.partnerId = partnerId;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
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
            return partnerId != null;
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
            return lastModified;
        }
    }
}
