/*
 * Holds the data of one local tab that NativeSyncManager passes to native code in insertTab and
 * updateTab. The annotated getters let native code read each field.
 */
package com.opera.android.sync;

import unnamed.CalledByNative;
import unnamed.UsedByNative;

@UsedByNative
public class SyncedTabData
{
	public final int id;
	public final String title;
	public final String visibleUrl;
	public final String url;
	public final String originalRequestUrl;

	public SyncedTabData(int id, String title, String visibleUrl, String url, String originalRequestUrl)
	{
		this.id = id;
		this.title = title;
		this.visibleUrl = visibleUrl;
		this.url = url;
		this.originalRequestUrl = originalRequestUrl;
	}

	@CalledByNative
	public int getId()
	{
		return this.id;
	}

	@CalledByNative
	public String getOriginalRequestUrl()
	{
		return this.originalRequestUrl;
	}

	@CalledByNative
	public String getTitle()
	{
		return this.title;
	}

	@CalledByNative
	public String getUrl()
	{
		return this.url;
	}

	@CalledByNative
	public String getVisibleUrl()
	{
		return this.visibleUrl;
	}
}
