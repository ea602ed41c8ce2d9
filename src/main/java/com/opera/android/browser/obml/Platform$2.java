package com.opera.android.browser.obml;

import unnamed.BookmarkDataListener;
import unnamed.BookmarkFile;
import unnamed.DeviceIdProvider;

final class Platform$2 implements BookmarkDataListener {
	@Override
	public final void onBookmarkData(BookmarkFile f, String name, byte[] data) {
		DeviceIdProvider.store(f, name, data);
	}
}
