/*
 * Immutable record of one tab in a synced session window, created by native code through create.
 * Two tabs are equal when both the tab id and the window id match, and the hash is built from
 * those same two ids, so it stays consistent with equality.
 */
package com.opera.android.sync;

import java.util.Date;

import unnamed.CalledByNative;
import unnamed.UsedByNative;

@UsedByNative
public class SyncedSessionTab
{
	private final long windowId;
	private final long tabId;
	public final String url;
	public final String visibleUrl;
	private final String sessionTag;
	public final String title;
	private final Date lastModified;

	/**
	 * Parameter order differs from field order: the tab id comes before the window id, and the
	 * visible URL before the URL.
	 */
	private SyncedSessionTab(long tabId, long windowId, String sessionTag,
							 long lastModified, String visibleUrl, String url, String title)
	{
		this.tabId = tabId;
		this.windowId = windowId;
		this.sessionTag = sessionTag;
		this.lastModified = new Date(lastModified);
		this.visibleUrl = visibleUrl;
		this.url = url;
		this.title = title;
	}

	@CalledByNative
	private static SyncedSessionTab create(long tabId, long windowId, String sessionTag,
										   long lastModified, String visibleUrl, String url, String title)
	{
		return new SyncedSessionTab(tabId, windowId, sessionTag, lastModified, visibleUrl, url, title);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof SyncedSessionTab && ((SyncedSessionTab) obj).tabId == this.tabId &&
									((SyncedSessionTab) obj).windowId == this.windowId;
	}

	@Override
	public int hashCode()
	{
		// Tab 3 in window 5 and tab 5 in window 3 both hash to 8. Such collisions are allowed,
		// since equals still tells the two apart.
		return (int)tabId + (int)windowId;
	}
}
