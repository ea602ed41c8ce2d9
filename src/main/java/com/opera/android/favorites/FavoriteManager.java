/*
 * Abstract favorites store: subclasses supply storage, loading, saving and the add, remove and
 * move operations, and this class builds tree queries on top of them. Searches walk folders
 * depth-first through findFirst, filterChildren and collectLeaves, and they test only non-folder
 * items. Lookups by id, URL or title start at getDefaultFolder, while saved-page lookups start at
 * getRootFolder. initialize sets syncFile, which isLocalFileUrl needs before it can run.
 */
package com.opera.android.favorites;

import android.content.Context;
import android.text.TextUtils;

import com.opera.android.R;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.Consumer;
import unnamed.ExternalFavorite;
import unnamed.ProductInfo;
import unnamed.FavoriteEventListener;
import unnamed.FavoriteFilter;
import unnamed.FavoriteFolder;
import unnamed.FavoriteItem;
import unnamed.FavoriteSearchFilter;
import unnamed.FavoriteUpdateCallback;
import unnamed.FileUtils;
import unnamed.ItemList;
import unnamed.RetainInClass;
import unnamed.ServiceLocator;
import unnamed.StringUtils;

public abstract class FavoriteManager {
	protected final ItemList<FavoriteItem> pendingChanges = new ItemList<>();
	/**
	 * A set, so registering one callback twice keeps a single entry, and beginUpdate notifies it
	 * once.
	 */
	public final HashSet<FavoriteUpdateCallback> callbacks = new HashSet<>();
	/**
	 * Unlike callbacks, this is a plain list, and addListener does not check for duplicates.
	 */
	public final List<FavoriteEventListener> listeners = new ArrayList<>();
	public final int rootType;
	/**
	 * Null until initialize runs; isSavedPageUrl checks for that, but isLocalFileUrl does not.
	 */
	public File syncFile;
	public boolean loaded = false;
	public int pauseCount;

	protected FavoriteManager(int rootType) {
		this.rootType = rootType;
	}

	/** Adds a favorite to the default folder; the icon is looked up later from its URL. */
	public abstract void addFavorite(String title, String url, String iconUrl);
	public abstract void removeAt(int position);
	public abstract void removeFavorite(FavoriteItem item);
	public abstract void replaceFavorite(FavoriteItem sourceItem, FavoriteItem targetItem);
	public abstract void insertFavorite(int index, FavoriteItem parent, FavoriteFolder item);
	public abstract FavoriteFolder getDefaultFolder();
	public abstract List<FavoriteFolder> getFolders();
	public abstract void load(Context context, String path);
	public abstract void loadAsync(Consumer<Void> callback);
	public abstract boolean isReady();
	public abstract void initRoot(int rootType);
	public abstract void reload();
	public abstract void save();
	public abstract FavoriteFolder getFolderById(long id);
	public abstract void deleteFolder(FavoriteFolder folder);
	public abstract void moveFavorite(FavoriteItem favoriteItem, FavoriteFolder folder);
	public abstract void moveFavoriteTo(FavoriteItem favoriteItem, FavoriteFolder folder, int position);
	public abstract boolean updateGroup(String id, String title, String url);
	public abstract void createPartnerContent(String groupId, String title, String url);
	public abstract boolean updatePartnerContent(String id, String title, String url);
	public abstract void setDefaultTitle(String title);
	public abstract FavoriteFolder getRootFolder();
	/** Adds a page saved to file under url and title to the saved pages; false when that fails. */
	public abstract boolean addSavedPage(String url, String title, String file);

	/**
	 * Creates the resolved path, not the raw string, and returns that resolved File.
	 */
	public static File ensureDirectory(String path) {
		File fav = FileUtils.resolve(new File(path));
		FileUtils.mkdirs(fav);
		return fav;
	}

	// Increments the pause counter and notifies a snapshot of the registered update callbacks.
	@RetainInClass
	private static void beginUpdate() {
		FavoriteManager mgr = ServiceLocator.getFavoriteManager();
		mgr.pauseCount++;
		if (!mgr.callbacks.isEmpty()) {
			// Iterating a copy lets a callback add or remove callbacks without disturbing the
			// fail-fast HashSet iterator.
			for (FavoriteUpdateCallback callback : new ArrayList<>(mgr.callbacks)) {
				callback.onUpdate();
			}
		}
	}

	/**
	 * Each call reverses one beginUpdate increment, so balanced pairs restore pauseCount; no
	 * callbacks are told.
	 */
	@RetainInClass
	private static void endUpdate() {
		ServiceLocator.getFavoriteManager().pauseCount--;
	}

	/**
	 * Gathers non-folder items depth-first, up to limit. Each nested call gets only the room left.
	 * For limit 3 and children [a, folder[b, c, d], e], the folder call gets limit 2 and returns b
	 * and c, so the result is a, b, c. A limit of 0 gives an empty list.
	 */
	private List<FavoriteItem> collectLeaves(FavoriteFolder folder, int limit) {
		List<FavoriteItem> items = new ArrayList<>();
		for (int i = 0; i < folder.size() && items.size() < limit; i++) {
			FavoriteItem child = folder.getItemAt(i);
			if (child.isFolder()) {
				items.addAll(collectLeaves((FavoriteFolder) child, limit - items.size()));
			} else {
				items.add(child);
			}
		}
		return items;
	}

	/**
	 * Must run before any saved-page URL check, since it is what sets syncFile.
	 */
	protected final void initialize(Context context, String syncPath) {
		initRoot(this.rootType);
		this.syncFile = ensureDirectory(syncPath);
		setDefaultTitle(context.getString(R.string.rss_feeds_title));
	}

	/** Whether saved pages are kept in the favorites database; this build keeps them as files. */
	public boolean usesDatabase;

	public final FavoriteFolder getFavoritesRoot() {
		return getRootFolder();
	}

	public final void moveItem(FavoriteItem item, FavoriteFolder folder, int position) {
		moveFavoriteTo(item, folder, position);
	}

	public final void moveItem(FavoriteItem item, FavoriteFolder folder) {
		moveFavorite(item, folder);
	}

	/**
	 * Drops item on target: into target when it is a folder, else to target's place.
	 */
	public final void moveItem(FavoriteItem target, FavoriteItem item) {
		if (target instanceof FavoriteFolder) {
			moveFavorite(item, (FavoriteFolder) target);
		} else if (target.parent != null) {
			// item takes target's current position in target's parent; a non-folder target with no
			// parent leaves item where it is.
			moveFavoriteTo(item, target.parent, target.position);
		}
	}

	public final boolean isSavedPageUrl(String url) {
		return syncFile != null && isLocalFileUrl(url);
	}

	/**
	 * The saved page with this address, or null.
	 */
	public final ExternalFavorite findSavedPage(final String url) {
		FavoriteFolder folder = getRootFolder();
		// Searches from the root folder, not the default folder, and gives null when there is no
		// root or no match.
		return folder == null ? null : (ExternalFavorite) findFirst(new FavoriteFilter() {
			@Override
			public boolean matches(FavoriteItem favorite) {
				return favorite instanceof ExternalFavorite && url.equals(favorite.getUrl());
			}
		}, folder);
	}

	/**
	 * Loads the favorites from the app's "favorites" folder.
	 */
	public final void init(Context context, ProductInfo productInfo) {
		load(context, new File(context.getFilesDir(), "favorites").getPath());
	}

	public final void addListener(FavoriteEventListener listener) {
		this.listeners.add(listener);
	}

	/**
	 * Depth-first in child order: a folder is searched before its later siblings and is never
	 * tested itself. For [a, folder[b], c] where only b and c match, b is returned.
	 */
	public final FavoriteItem findFirst(FavoriteFilter filter, FavoriteFolder folder) {
		for (int i = 0; i < folder.size(); i++) {
			FavoriteItem child;
			if (folder.getItemAt(i).isFolder()) {
				child = findFirst(filter, (FavoriteFolder) folder.getItemAt(i));
			} else {
				child = folder.getItemAt(i);
				if (!filter.matches(child)) {
					child = null;
				}
			}
			if (child != null) {
				return child;
			}
		}
		return null;
	}

	public static boolean isCricketHub(FavoriteItem item) {
		return item != null && "opera://hub/cricket".equals(item.getUrl());
	}

	public final List<FavoriteItem> getUnmodifiableChildren(FavoriteFolder folder) {
		// Integer.MAX_VALUE leaves collectLeaves unbounded, so every leaf under folder is
		// returned, flattened and read-only.
		return Collections.unmodifiableList(collectLeaves(folder, Integer.MAX_VALUE));
	}

	/**
	 * Same walk as findFirst, but it keeps every match, in depth-first order, in a new modifiable
	 * list.
	 */
	public final List<FavoriteItem> filterChildren(FavoriteFilter filter, FavoriteFolder folder) {
		List<FavoriteItem> result = new ArrayList<>();
		for (int i = 0; i < folder.size(); i++) {
			if (folder.getItemAt(i).isFolder()) {
				result.addAll(filterChildren(filter, (FavoriteFolder) folder.getItemAt(i)));
			} else {
				FavoriteItem child = folder.getItemAt(i);
				if (filter.matches(child)) {
					result.add(child);
				}
			}
		}
		return result;
	}

	/**
	 * Only items under the default folder are found, and a folder's own id never matches because
	 * findFirst skips folders.
	 */
	public FavoriteItem findById(final long id) {
		return findFirst(new FavoriteFilter() {
			@Override
			public boolean matches(FavoriteItem favorite) {
				return favorite.getId() == id;
			}
		}, this.getDefaultFolder());
	}

	public final FavoriteItem findByUrl(final String url) {
		return findFirst(new FavoriteFilter() {
			@Override
			public boolean matches(FavoriteItem favorite) {
				// An empty or null url never matches, and ExternalFavorite items are skipped even
				// when their URL is equal.
				return (!TextUtils.isEmpty(url) && StringUtils.urlEquals(url, favorite.getUrl()))
					&& !(favorite instanceof ExternalFavorite);
			}
		}, this.getDefaultFolder());
	}

	public final List<FavoriteItem> getTopChildren(int limit) {
		// Returns the first limit leaves in depth-first order, so items inside nested folders can
		// fill the list.
		return Collections.unmodifiableList(collectLeaves(getDefaultFolder(), limit));
	}

	public final ItemList<FavoriteItem> getChangeObservers() {
		return this.pendingChanges;
	}

	public static String normalizeUrl(String url) {
		// Only these two exact strings are rewritten; a variant with a trailing slash or a path
		// comes back unchanged.
		if (url.equals("http://facebook.com") || url.equals("https://facebook.com")) {
			return "https://m.facebook.com/";
		}
		return url;
	}

	public final List<FavoriteItem> findByTitle(String title) {
		return filterChildren(new FavoriteSearchFilter(title, false), getDefaultFolder());
	}

	public final ExternalFavorite findSavedPageByFile(final String file) {
		FavoriteFolder folder = getRootFolder();
		if (folder == null) {
			return null;
		} else {
			return (ExternalFavorite) findFirst(
				new FavoriteFilter() {
					@Override
					public boolean matches(FavoriteItem favorite) {
						return favorite instanceof ExternalFavorite
							&& ((ExternalFavorite) favorite).getFile().equals(file);
					}
				},
				folder
			);
		}
	}

	public final ExternalFavorite getFavoriteById(long id) {
		FavoriteFolder folder = getRootFolder();
		// Looks the id up directly through the root folder's getItemById rather than a depth-first
		// walk.
		return folder != null ? (ExternalFavorite) folder.getItemById(id) : null;
	}

	public final boolean isLocalFileUrl(String url) {
		return url.startsWith("file://" + this.syncFile.getPath())
			|| url.startsWith(
			"content://com.opera.mini.gtrpro.compressedwebviewarchive" + syncFile.getPath());
	}

	public static native void setupDelegates(String syncPath);

	public static FavoriteManager getInstance() {
		return ServiceLocator.getFavoriteManager();
	}
}
