/*
 * Wraps a native color table built from raw bytes and a version. lookupColor asks native code for
 * a URL's color values and wraps the returned int array in flags.
 */
package com.opera.android.sync;

import unnamed.IntArrayFlags;
import unnamed.UsedByNative;

@UsedByNative
public class URLColorTable
{
	private final long nativeHandle;

	public URLColorTable(byte[] data, int version)
	{
		nativeHandle = nativeCreate(data, version);
	}

	public final IntArrayFlags lookupColor(String url)
	{
		return new IntArrayFlags(nativeLookupColorForUrl(nativeHandle, url));
	}

	@Override
	protected void finalize()
	{
		// The native table is released only when this object is finalized, so it lives until
		// garbage collection reclaims the wrapper.
		nativeDestroy(nativeHandle);
	}

	private static native long nativeCreate(byte[] data, int version);

	private static native void nativeDestroy(long nativePtr);

	private static native int[] nativeLookupColorForUrl(long nativePtr, String url);
}
