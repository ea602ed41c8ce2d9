/*
 * Java handle for one native favorite that keeps only the native pointer. Each getter or setter
 * passes that pointer to a static native method, so values are read from native state on every
 * call and never cached. Native code creates wrappers through the create callbacks. Subclasses
 * override isFolder and isSavedPage to mark folders and saved pages, and equality and hashing
 * depend only on the pointer.
 */
package com.opera.android.favorites;

import com.opera.android.utilities.GURL;

import unnamed.NativeCallback;
import unnamed.NativeClass;

@NativeClass
public class NativeFavorite {
	/**
	 * The address of the native object; all of the favorite's state lives behind it.
	 */
	protected final long nativePtr;

	protected NativeFavorite(long nativePtr) {
		this.nativePtr = nativePtr;
	}

	/**
	 * Invoked from native code to wrap a pointer; it builds a new wrapper on each call, so equals
	 * compares pointers rather than object identity.
	 */
	@NativeCallback
	private static NativeFavorite create(long nativePtr) {
		return new NativeFavorite(nativePtr);
	}

	private static native boolean nativeCanChangeParent(long nativePtr);

	private static native boolean nativeCanChangeTitle(long nativePtr);

	private static native boolean nativeCanTransformToFolder(long nativePtr);

	private static native String nativeGetGuid(long nativePtr);

	private static native String nativeGetThumbnailPath(long nativePtr);

	private static native String nativeGetTitle(long nativePtr);

	private static native String nativeGetUrl(long nativePtr);

	private static native long nativeGetId(long nativePtr);

	private static native long nativeGetParent(long nativePtr);

	private static native int nativeGetPartnerActivationCount(long nativePtr);

	private static native int nativeGetPartnerChannel(long nativePtr);

	private static native int nativeGetPartnerChecksum(long nativePtr);

	private static native int nativeGetPartnerId(long nativePtr);

	private static native boolean nativeIsPartnerContent(long nativePtr);

	private static native void nativeSetTitle(long nativePtr, String title);

	private static native void nativeSetUrl(long nativePtr, GURL url);

	private static native void nativeSetPartnerActivationCount(long nativePtr,
															   int partnerActivationCount);

	private static native void nativeSetPartnerChannel(long nativePtr, int channel);

	private static native void nativeSetPartnerChecksum(long nativePtr, int checksum);

	private static native void nativeSetPartnerId(long nativePtr, int partnerId);

	private static native void nativeActivated(long nativePtr);

	public final long getId() {
		return nativeGetId(this.nativePtr);
	}

	public final String getTitle() {
		return nativeGetTitle(this.nativePtr);
	}

	public final String getUrl() {
		return nativeGetUrl(this.nativePtr);
	}

	/**
	 * False here; NativeSavedPage overrides it to return true, as NativeFolder does for isFolder.
	 */
	public boolean isSavedPage() {
		return false;
	}

	public boolean isFolder() {
		return false;
	}

	public final void setTitle(String stringValue) {
		nativeSetTitle(this.nativePtr, stringValue);
	}

	public final void setUrl(GURL url) {
		nativeSetUrl(this.nativePtr, url);
	}

	public final boolean canChangeTitle() {
		return nativeCanChangeTitle(this.nativePtr);
	}

	public final boolean canChangeParent() {
		return nativeCanChangeParent(this.nativePtr);
	}

	public final boolean canTransformToFolder() {
		return nativeCanTransformToFolder(this.nativePtr);
	}

	public final String getThumbnailPath() {
		return nativeGetThumbnailPath(this.nativePtr);
	}

	public final long getParent() {
		return nativeGetParent(this.nativePtr);
	}

	public final boolean isPartnerContent() {
		return nativeIsPartnerContent(this.nativePtr);
	}

	public final String getGuid() {
		return nativeGetGuid(this.nativePtr);
	}

	public final void activate() {
		// Reports an activation to native code; nothing is returned or stored on the Java side.
		nativeActivated(this.nativePtr);
	}

	public final int getPartnerId() {
		return nativeGetPartnerId(this.nativePtr);
	}

	public final void setPartnerId(int partnerId) {
		nativeSetPartnerId(this.nativePtr, partnerId);
	}

	public final void setPartnerChecksum(int checksum) {
		nativeSetPartnerChecksum(this.nativePtr, checksum);
	}

	public final void setPartnerChannel(int partnerChannel) {
		nativeSetPartnerChannel(this.nativePtr, partnerChannel);
	}

	public final int getPartnerActivationCount() {
		return nativeGetPartnerActivationCount(this.nativePtr);
	}

	public final int getPartnerChannel() {
		return nativeGetPartnerChannel(this.nativePtr);
	}

	public final void resetPartnerActivationCount() {
		// Resetting means writing a count of 0 through the same native setter.
		nativeSetPartnerActivationCount(this.nativePtr, 0);
	}

	public final int getPartnerChecksum() {
		return nativeGetPartnerChecksum(this.nativePtr);
	}

	@Override
	public int hashCode() {
		// Keeps the low 32 bits of the pointer; equal wrappers share a pointer and so hash alike.
		return (int) this.nativePtr;
	}

	@Override
	public boolean equals(Object other) {
		// Two wrappers made for the same native object are equal even though create returned
		// separate instances.
		return other instanceof NativeFavorite && ((NativeFavorite) other).nativePtr == nativePtr;
	}
}
