/*
 * Static bridge to a native sync engine. Each public method forwards to a matching native call
 * covering the bookmark and favorites providers, invalidations, status, device id, logout, synced
 * sessions and local tab changes. Native code calls back through requestLogin, which creates an
 * OAuth account on the UI factory when none exists, and through statusChanged, which posts the new
 * status on the event bus. Each ready observer keeps the handle of its native registration, so
 * through these methods one observer holds at most one registration.
 */
package com.opera.android.sync;

import com.opera.android.autocomplete.NativeSuggestionProvider;
import com.opera.android.bookmarks.BookmarkModel;
import com.opera.android.oauth2.OAuth2Account;

import unnamed.CalledByNative;
import unnamed.EventBus;
import unnamed.ServiceLocator;
import unnamed.SyncStatusChangedEvent;
import unnamed.UiFactory;
import unnamed.UsedByNative;

@UsedByNative
public class NativeSyncManager
{
	private static int batchSize = 200;
	private static final String[] emptyStrings = null;
	private static final long[] emptyLongs = null;

	@CalledByNative
	static void log(String msg)
	{
	}

	public static NativeSuggestionProvider createFavoritesSuggestionProvider()
	{
		return nativeCreateFavoritesSuggestionProvider();
	}

	public static BookmarkModel getBookmarkModel()
	{
		return nativeGetBookmarkModel();
	}

	public static NativeSuggestionProvider createBookmarksSuggestionProvider()
	{
		return nativeCreateBookmarksSuggestionProvider();
	}

	public static void invalidate(int collection, String id, long serverVersion, String url)
	{
		nativeInvalidate(collection, id, serverVersion, url);
	}

	public static boolean isReady()
	{
		return nativeIsReady();
	}

	public static void flush()
	{
		nativeFlush();
	}

	public static void shutdown()
	{
		nativeShutdown();
	}

	public static int getStatus()
	{
		return nativeGetStatus();
	}

	public static String getDisplayName()
	{
		return nativeGetDisplayName();
	}

	public static void addReadyObserver(ReadyObserver observer)
	{
		// Adding an observer a second time first drops its old native registration, so the call
		// replaces that registration instead of doubling it.
		if (observer.observerHandle != 0) {
			nativeRemoveReadyObserver(observer.observerHandle);
		}
		// The native handle is kept on the observer; zero means it is not registered.
		observer.observerHandle = nativeAddReadyObserver(observer);
	}

	public static void removeReadyObserver(ReadyObserver observer)
	{
		// Removing an observer that is not registered does nothing. Resetting the handle to zero
		// makes a second remove a no-op and lets the observer be added again.
		if (observer.observerHandle != 0) {
			nativeRemoveReadyObserver(observer.observerHandle);
			observer.observerHandle = 0;
		}
	}

	public static void setDeviceId(String deviceId)
	{
		nativeSetDeviceId(deviceId);
	}

	public static void invalidateAll()
	{
		nativeInvalidateAll();
	}

	@CalledByNative
	private static void requestLogin()
	{
		final UiFactory uiFactory = ServiceLocator.getUiFactory();

		// Only the first login request creates an account; requests made while one exists are
		// ignored.
		if (uiFactory.oauthAccount == null) {
			// The listener is an inner-class instance bound to this UI factory.
			uiFactory.oauthAccount = new OAuth2Account(uiFactory.new AccountListener());
		}
	}

	@CalledByNative
	private static void statusChanged(int status)
	{
		SyncStatusChangedEvent statusEvent = new SyncStatusChangedEvent(status);
		// Native status changes reach the UI as an event bus post carrying the raw status int.
		EventBus.post(statusEvent);
	}

	public static void loggedOut()
	{
		nativeLoggedOut();
	}

	public static SyncedSession[] getSyncedSessions()
	{
		return nativeGetSyncedSessions();
	}

	public static void startSessionRestore()
	{
		nativeStartSessionRestore();
	}

	public static void finishSessionRestore()
	{
		nativeFinishSessionRestore();
	}

	public static void setActiveTab(int tabId)
	{
		nativeSetActiveTab(tabId);
	}

	public static void insertTab(int tabId, SyncedTabData tabData)
	{
		nativeInsertTab(tabId, tabData);
	}

	public static void updateTab(int tabId, SyncedTabData tabData)
	{
		nativeUpdateTab(tabId, tabData);
	}

	public static void removeTab(int tabId)
	{
		nativeRemoveTab(tabId);
	}

	private static native void nativeInvalidate(int collection, String id, long
			serverVersion, String url);

	private static native void nativeShutdown();

	private static native void nativeFlush();

	private static native NativeSuggestionProvider nativeCreateBookmarksSuggestionProvider();

	private static native BookmarkModel nativeGetBookmarkModel();

	private static native NativeSuggestionProvider nativeCreateFavoritesSuggestionProvider();

	private static native boolean nativeIsReady();

	private static native int nativeGetStatus();

	private static native String nativeGetDisplayName();

	/**
	 * Returns the handle that is later passed to nativeRemoveReadyObserver.
	 */
	private static native long nativeAddReadyObserver(ReadyObserver observer);

	private static native void nativeRemoveReadyObserver(long observerHandle);

	private static native void nativeSetDeviceId(String deviceId);

	private static native void nativeInvalidateAll();

	private static native void nativeLoggedOut();

	private static native SyncedSession[] nativeGetSyncedSessions();

	private static native void nativeStartSessionRestore();

	private static native void nativeFinishSessionRestore();

	private static native void nativeInsertTab(int tabId, SyncedTabData tabData);

	private static native void nativeUpdateTab(int tabId, SyncedTabData tabData);

	private static native void nativeSetActiveTab(int tabId);

	private static native void nativeRemoveTab(int tabId);

	/**
	 * Base class for callers waiting for sync to become ready; native code calls syncIsReady on
	 * each registered instance.
	 */
	public abstract static class ReadyObserver
	{
		/**
		 * Native registration handle, zero while the observer is not registered; set by
		 * addReadyObserver and removeReadyObserver.
		 */
		long observerHandle;

		protected ReadyObserver()
		{

		}

		@CalledByNative
		public abstract void syncIsReady();

	}
}
