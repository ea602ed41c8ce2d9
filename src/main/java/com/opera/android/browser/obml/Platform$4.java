package com.opera.android.browser.obml;

import unnamed.BookmarkDataListener;
import unnamed.BookmarkFile;
import unnamed.DeviceIdProvider;

final class Platform$4 implements BookmarkDataListener {
	@Override
	public final void onBookmarkData(BookmarkFile f, String name, byte[] data) {
		// The name is ignored and the data is always stored under a fixed key.
		DeviceIdProvider.store(f, "legacy_wand", data);
	}
}
