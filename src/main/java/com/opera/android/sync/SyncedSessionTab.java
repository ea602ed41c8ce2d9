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
	public final String title;
	private final String sessionTag;
	public final String visibleUrl;
	private final Date lastModified;

	private SyncedSessionTab(long tabId, long windowId, String sessionTag,
							 long lastModified, String title, String url, String visibleUrl)
	{
		this.tabId = tabId;
		this.windowId = windowId;
		this.sessionTag = sessionTag;
		this.lastModified = new Date(lastModified);
		this.title = title;
		this.url = url;
		this.visibleUrl = visibleUrl;
	}

	@CalledByNative
	private static SyncedSessionTab create(long tabId, long windowId, String sessionTag,
										   long lastModified, String title, String url, String visibleUrl)
	{
		return new SyncedSessionTab(tabId, windowId, sessionTag, lastModified, title, url, visibleUrl);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Equal when both tab and window id match; other fields are ignored.
		return obj instanceof SyncedSessionTab && ((SyncedSessionTab) obj).tabId == this.tabId &&
									((SyncedSessionTab) obj).windowId == this.windowId;
	}

	@Override
	public int hashCode()
	{
		// Each id is cut to 32 bits before adding, so distinct pairs can collide, such as (1,2)
		// and (2,1).
		return (int)tabId + (int)windowId;
	}
}
