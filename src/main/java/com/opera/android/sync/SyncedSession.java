/*
 * Immutable description of one synced session, built by native code through create. The device
 * type is mapped from its native value, and the time in milliseconds becomes a Date. Equality and
 * hash use only the tag, so two sessions with the same tag match in sets and maps.
 */
package com.opera.android.sync;

import java.util.Date;

import unnamed.CalledByNative;
import unnamed.DeviceTypes;
import unnamed.UsedByNative;

@UsedByNative
public class SyncedSession
{
	public final String tag;
	public final String name;
	private final int deviceType;
	public final Date lastModified;

	private SyncedSession(String tag, String name, int deviceType, long lastModified)
	{
		this.tag = tag;
		this.name = name;
		this.deviceType = DeviceTypes.fromNative(deviceType);
		this.lastModified = new Date(lastModified);
	}

	@CalledByNative
	private static SyncedSession create(String tag, String name, int deviceType, long lastModified)
	{
		return new SyncedSession(tag, name, deviceType, lastModified);
	}

	public static native SyncedSessionWindow[] nativeGetSessionWindows(String sessionTag);

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof SyncedSession && ((SyncedSession)obj).tag.equals(this.tag);
	}

	@Override
	public int hashCode()
	{
		return tag.hashCode();
	}
}
