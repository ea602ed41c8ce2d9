/*
 * Immutable record of one window in a synced session, created by native code through create, with
 * its state mapped from the native value. The window's tabs are fetched from native code by
 * session tag and window id. Equality and hash use only the window id, not the session tag.
 */
package com.opera.android.sync;

import java.util.Date;

import unnamed.CalledByNative;
import unnamed.UsedByNative;
import unnamed.WindowStates;

@UsedByNative
public class SyncedSessionWindow
{
	private final Date lastModified;
	private final int windowState;
	private final int windowType;
	public final String tag;
	public final long id;

	private SyncedSessionWindow(String sessionTag, long sessionWindowId,
								int windowType, int windowState, long lastModified)
	{
		this.tag = sessionTag;
		this.id = sessionWindowId;
		this.windowType = windowType;
		// Only the state is mapped; the window type is stored as native code passes it.
		this.windowState = WindowStates.fromNative(windowState);
		this.lastModified = new Date(lastModified);
	}

	@CalledByNative
	private static SyncedSessionWindow create(String tag, long id, int windowType, int windowState, long lastModified)
	{
		return new SyncedSessionWindow(tag, id, windowType, windowState, lastModified);
	}

	private static native SyncedSessionTab nativeGetWindowTab(String sessionTag, long windowId, int tabIndex);

	public static native SyncedSessionTab[] nativeGetWindowTabs(String sessionTag, long windowId);

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof SyncedSessionWindow && ((SyncedSessionWindow)obj).id == this.id;
	}

	@Override
	public int hashCode()
	{
		// Truncating the long id to an int keeps the hash consistent with equality on the id.
		return (int)id;
	}
}
