/*
 * Saved-page handle: isSavedPage always returns true, and the page's file value is read and
 * written through natives on this object's pointer, with nothing cached.
 */
package com.opera.android.favorites;

import unnamed.NativeCallback;
import unnamed.NativeClass;

@NativeClass
public class NativeSavedPage extends NativeFavorite {
	private NativeSavedPage(long nativePtr) {
		super(nativePtr);
	}

	@NativeCallback
	private static NativeSavedPage create(long nativePtr) {
		return new NativeSavedPage(nativePtr);
	}

	private static native String nativeGetFile(long nativePtr);

	private static native void nativeSetFile(long nativePtr, String file);

	@Override
	public final boolean isSavedPage() {
		return true;
	}

	public final String getFile() {
		return nativeGetFile(this.nativePtr);
	}

	public final void setFile(String file) {
		nativeSetFile(this.nativePtr, file);
	}
}
