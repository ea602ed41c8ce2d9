/*
 * Java handle for the native favorites model. getInstance obtains it from native code, which wraps
 * its pointer through create. Instance methods pass that pointer to static native methods, and
 * many of those natives are public and called directly with nativePtr. Changes come back through
 * Observer subclasses: addObserver stores the returned native handle in the observer, and
 * removeObserver unregisters by that handle and then zeroes it.
 */
package com.opera.android.favorites;

import com.opera.android.utilities.GURL;

import unnamed.NativeCallback;
import unnamed.NativeClass;

@NativeClass
public class NativeFavorites {
	/**
	 * The native model's address, passed as the first argument of each instance-level native call.
	 */
	public final long nativePtr;

	private NativeFavorites(long nativePtr) {
		this.nativePtr = nativePtr;
	}

	public static NativeFavorites getInstance() {
		return nativeGetInstance();
	}

	public static void importFromCollection() {
		nativeImportFromCollection();
	}

	/**
	 * Uses the handle stored by addObserver, so the observer must have been added first; after
	 * removal its handle reads 0.
	 */
	public static void removeObserver(Observer observer) {
		nativeRemoveObserver(observer.nativeHandle);
		observer.nativeHandle = 0L;
	}

	public static void importFromBream() {
		nativeImportFromBream();
	}

	/**
	 * Called from native code to wrap the model's pointer in a Java object.
	 */
	@NativeCallback
	private static NativeFavorites create(long nativePtr) {
		return new NativeFavorites(nativePtr);
	}

	private static native NativeFavorites nativeGetInstance();

	private static native void nativeSetFeedsEnabled(long nativePtr, boolean feedsEnabled);

	private static native void nativeSetBookmarksFolderTitle(long nativePtr,
															 String bookmarksFolderTitle);

	public static native void nativeSetFeedsTitle(long nativePtr, String title);

	private static native void nativeSetSavedPagesTitle(long nativePtr, String title);

	public static native void nativeSetSavedPageDirectory(long nativePtr,
														   String savedPageDirectory);

	public static native void nativeSetRequestThumbnailSize(long nativePtr, int requestThumbnailSize);

	private static native void nativeImportFromCollection();

	private static native void nativeImportFromBream();

	public static native boolean nativeIsLoaded(long nativePtr);

	public static native boolean nativeIsReady(long nativePtr);

	private static native boolean nativeIsLocal(long nativePtr, long id);

	private static native boolean nativeIsSavedPages(long nativePtr, long id);

	private static native boolean nativeIsFeeds(long nativePtr, long id);

	private static native NativeFolder nativeGetBookmarksFolder(long nativePtr);

	public static native NativeFolder nativeGetDevicesRoot(long nativePtr);

	public static native long nativeGetDevicesRootId(long nativePtr);

	public static native NativeFolder[] nativeGetAllPartnerContentFolders(long nativePtr);

	public static native NativeFavorite[] nativeGetAllPartnerContent(long nativePtr);

	public static native NativeFolder nativeGetLocalRoot(long nativePtr);

	public static native NativeFolder nativeGetSavedPages(long nativePtr);

	private static native long nativeAddObserver(long nativePtr, Observer observer);

	private static native void nativeRemoveObserver(long nativePtr);

	public static native NativeFolder nativeCreatePartnerGroup(long nativePtr,
																int index, String title, byte[] thumbnail, int noPartnerId);

	private static native NativeFavorite nativeCreatePartnerContent(
			long nativePtr, long parentId, int index, String url, String title, byte[] thumbnail,
			int partnerId, int channel, int checksum);

	public static native void nativeUpdatePartnerContent(
			long nativePtr, long id, String title, String url, byte[] thumbnail);

	public static native void nativeUpdatePartnerGroup(
			long nativePtr, long id, String title, byte[] thumbnail);

	private static native NativeFolder nativeCreateFolder(long nativePtr, int index, String title);

	private static native NativeFavorite nativeCreateFavorite(long nativePtr, long parentId, int index, String title, GURL guri);

	private static native NativeSavedPage nativeCreateSavedPage(long nativePtr, String name, GURL guri, String title);

	private static native NativeFavorite nativeGetFavorite(long nativePtr, long id);

	public static native void nativeRemovePartnerContent(long nativePtr, long id);

	public static native void nativeFlush(long nativePtr);

	public static native boolean nativeIsBookmarksFolder(long nativePtr, long id);

	public static native void nativeRemove(long nativePtr, long id);

	public static native void nativeSetBaseDirectory(long nativePtr, String baseDirectory);

	public final NativeFavorite createFavorite(NativeFolder parent, int index, String title, GURL url) {
		// The parent goes to native code by its id, not its pointer.
		return nativeCreateFavorite(nativePtr, parent.getId(), index, title, url);
	}

	public final NativeFavorite createPartnerContent(NativeFolder parent, int index, String title, String url, byte[] thumbnail, int partnerId, int channel, int checksum) {
		// The native call takes url before title, the reverse of this method's parameter order,
		// and the parent again goes by id.
		return nativeCreatePartnerContent(nativePtr, parent.getId(), index, url, title, thumbnail, partnerId, channel, checksum);
	}

	public final NativeFolder createFolder(int index, String title) {
		// Unlike createFavorite, no parent is passed, only an index and a title.
		return nativeCreateFolder(nativePtr, index, title);
	}

	public final NativeSavedPage createSavedPage(String name, GURL guri, String title) {
		return nativeCreateSavedPage(nativePtr, name, guri, title);
	}

	public final void addObserver(Observer observer) {
		// The returned handle is kept in the observer for removeObserver to use later.
		observer.nativeHandle = nativeAddObserver(nativePtr, observer);
	}

	public final void setFeedsEnabled(boolean feedsEnabled) {
		nativeSetFeedsEnabled(nativePtr, feedsEnabled);
	}

	public final boolean isLocal(long id) {
		return nativeIsLocal(nativePtr, id);
	}

	public final NativeFavorite getFavorite(long id) {
		return nativeGetFavorite(nativePtr, id);
	}

	public final boolean isSavedPages(long id) {
		return nativeIsSavedPages(nativePtr, id);
	}

	public final boolean isFeeds(long id) {
		return nativeIsFeeds(nativePtr, id);
	}

	/**
	 * Subclassed to receive model events from native code; each abstract method is a native
	 * callback.
	 */
	public abstract static class Observer {
		/**
		 * Native registration handle, set by addObserver and reset to 0 by removeObserver.
		 */
		long nativeHandle;

		@NativeCallback
		public abstract void onLoaded();

		@NativeCallback
		public abstract void onReady();

		@NativeCallback
		public abstract void onPartnerContentActivated(long id, long url);

		@NativeCallback
		public abstract void onAdded(long id, long parentId, int index);

		/**
		 * Carries the removed item's id, its parent, an index, a count and a children flag as
		 * native code reports them.
		 */
		@NativeCallback
		public abstract void onRemoved(long id, long parentId, int index, int count, boolean children);

		@NativeCallback
		public abstract void onChanged(long id, long parentId, int fromIndex, int toIndex);

		/**
		 * Gives both the old and the new parent and index, so a move between folders arrives as
		 * one event.
		 */
		@NativeCallback
		public abstract void onMoved(long id, long oldParentId, int oldIndex, long newParentId, int newIndex);
	}
}
