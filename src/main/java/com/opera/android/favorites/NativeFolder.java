/*
 * Folder handle built on NativeFavorite: isFolder always returns true, and children are read and
 * added through natives that take this folder's pointer. Adding passes the child's native pointer,
 * and addAll passes another folder's pointer.
 */
package com.opera.android.favorites;

import unnamed.NativeCallback;
import unnamed.NativeClass;

@NativeClass
public class NativeFolder extends NativeFavorite {
	private NativeFolder(long nativePtr) {
		super(nativePtr);
	}

	@NativeCallback
	private static NativeFolder create(long nativePtr) {
		return new NativeFolder(nativePtr);
	}

	private static native boolean nativeCanTakeMoreChildren(long nativePtr);

	private static native long nativeGetLastModified(long nativePtr);

	private static native NativeFavorite nativeGetChild(long nativePtr, int index);

	private static native int nativeGetPartnerGroupId(long nativePtr);

	private static native void nativeAdd(long nativePtr, long nativePtr2);

	private static native void nativeAddAll(long nativePtr, long nativePtr2);

	private static native void nativeAddAt(long nativePtr, int index, long nativePtr2);

	private static native int nativeIndexOf(long nativePtr, long id);

	private static native void nativeSetPartnerGroupId(long nativePtr, int partnerGroupId);

	private static native int nativeSize(long nativePtr);

	public final int getPartnerGroupId() {
		return nativeGetPartnerGroupId(this.nativePtr);
	}

	public final void resetPartnerGroupId() {
		// Resets by writing 0 as the group id.
		nativeSetPartnerGroupId(this.nativePtr, 0);
	}

	@Override
	public final boolean isFolder() {
		return true;
	}

	public final long getLastModified() {
		return nativeGetLastModified(this.nativePtr);
	}

	public final boolean canTakeMoreChildren() {
		return nativeCanTakeMoreChildren(this.nativePtr);
	}

	/**
	 * The long argument goes to nativeIndexOf as the id to look for, and the native result is
	 * returned unchanged.
	 */
	public final int indexOf(long index) {
		return nativeIndexOf(this.nativePtr, index);
	}

	public final int getSize() {
		return nativeSize(this.nativePtr);
	}

	/**
	 * The int argument goes to nativeGetChild as the child index, not as a pointer.
	 */
	public final NativeFavorite getChild(int nativePtr) {
		return nativeGetChild(this.nativePtr, nativePtr);
	}

	public final void insertAt(int index, NativeFavorite favorite) {
		// The child is passed by native pointer, whereas the NativeFavorites create calls pass
		// parents by id.
		nativeAddAt(this.nativePtr, index, favorite.nativePtr);
	}

	public final void add(NativeFavorite favorite) {
		nativeAdd(this.nativePtr, favorite.nativePtr);
	}

	public final void addAll(NativeFolder folder) {
		nativeAddAll(this.nativePtr, folder.nativePtr);
	}
}
