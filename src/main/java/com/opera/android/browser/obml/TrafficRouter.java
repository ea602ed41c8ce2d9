/*
 * Asks native code for a slot number for a URL and translates two special codes, 253 and -10000.
 * getSlotForUrl turns both into -1 and passes other slots through. getRouteForUrl maps them to
 * page types and any other slot to null.
 */
package com.opera.android.browser.obml;

import unnamed.PageType;

public class TrafficRouter {
	static int getSlotForUrl(String url) {
		final int slot = nativeSlotForUrl(url, null, false, false);
		switch (slot) {
		case 253:
		case -10000:
			return -1;

		default:
			return slot;
		}
	}

	public static PageType getRouteForUrl(String url, String host, boolean isOnline) {
		final int slot = nativeSlotForUrl(url, host, isOnline, true);
		switch (slot) {
		case 253:
			return PageType.WebviewTurbo;

		case -10000:
			return PageType.OBML;

		default:
			return null;
		}
	}

	private static native int nativeSlotForUrl(String url, String host, boolean isOnline, boolean utrModuleEnabled);
}
