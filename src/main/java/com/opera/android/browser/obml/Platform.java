/*
 * Static bridge between the app and the native OBML engine. init creates the main-looper
 * DispatchHandler, starts the engine, then pushes every setting through nativeSetSetting. The
 * activity, referrer and search engine are passed to the engine through native setters as they
 * change, and window ids are handed out from a shared counter. The nested data sinks pass bookmark
 * data to DeviceIdProvider.store.
 */
package com.opera.android.browser.obml;

import android.app.Activity;
import android.os.Looper;

import com.opera.android.settings.SettingsManager;

import unnamed.AppServices;
import unnamed.AsyncHandler;
import unnamed.BookmarkDataListener;
import unnamed.BookmarkFile;
import unnamed.DeviceIdProvider;
import unnamed.SearchEngine;

/**
 * The Java side of the native OBML platform: it starts the engine, hands it the activity, the
 * settings and the search engine, and runs the work the engine queues on the UI thread. The
 * engine itself lives in the app's native library.
 */
public final class Platform {
    /**
     * Ids start at 1 and only grow; the counter is shared by every caller in the process.
     */
    private static int nextWindowId = 1;
    private static DispatchHandler handler;
    private static Activity activity;
    private static String referrer;

    private Platform() {
    }

    /**
     * Synchronized so that two threads never get the same id; the first call returns 1 and the
     * next returns 2.
     */
    public static synchronized int generateWindowId() {
        return nextWindowId++;
    }

    /** Starts the engine and sends it the current settings. */
    public static void init() {
        // Built on the main looper so that its onDispatch runs the engine's queued work on the UI
        // thread.
        handler = new DispatchHandler(Looper.getMainLooper());
        nativeInit();
        // The settings are sent only after nativeInit, in this order, each read fresh from the
        // settings object.
        updateObmlSettings();
        updateUsageStatistics();
        updatePersonalizedAds();
        updateFeeds();
        updateAdBlocking();
        updateAcceptableAds();
    }

    public static void setActivity(Activity activity) {
        Platform.activity = activity;
        // The engine is told it is in the foreground exactly when an activity is set; null means
        // background.
        nativeSetForeground(activity != null);
    }

    public static Activity getActivity() {
        return activity;
    }

    /** Runs what the engine queued for the UI thread. */
    public static void dispatchPending() {
        nativeDispatchPending();
    }

    public static void flush() {
        nativeFlush();
    }

    public static void reset() {
        nativeReset();
    }

    public static void setUserAgent(String userAgent) {
        nativeSetUserAgent(userAgent);
    }

    public static void setReferrer(String value) {
        // The Java field keeps the last value besides sending it to the engine.
        referrer = value;
        nativeSetReferrer(value);
    }

    public static void resetSearchEngine() {
        // Null name and URL clear the engine's search engine.
        nativeSetSearchEngine(null, null);
    }

    public static void setSearchEngine(SearchEngine engine) {
        // A null engine is ignored and leaves the current one in place; resetSearchEngine clears
        // it.
        if (engine != null) {
            nativeSetSearchEngine(engine.name, engine.getUrl());
        }
    }

    public static void startNetworkTest() {
        nativeStartNetworkTest();
    }

    public static void updateObmlSettings() {
        SettingsManager settings = AppServices.createLocationHelper();
        // The engine receives the enum's ordinal, so reordering the enum's constants changes the
        // number it sees.
        nativeSetSetting("compression_mode", settings.getCompressionMode().ordinal());
    }

    public static void updateUsageStatistics() {
        nativeSetSetting("usage_statistics", AppServices.createLocationHelper().getUsageStatsMode().ordinal());
    }

    public static void updatePersonalizedAds() {
        // Booleans travel as 1 for true and 0 for false, like the settings below.
        nativeSetSetting("personalized_ads", AppServices.createLocationHelper().allowsPersonalizedAds() ? 1 : 0);
    }

    public static void updateFeeds() {
        nativeSetSetting("feeds", AppServices.createLocationHelper().isEntertainmentChannelsEnabled() ? 1 : 0);
    }

    public static void updateAdBlocking() {
        nativeSetSetting("ad_blocking", AppServices.createLocationHelper().isAdBlockingEnabled() ? 1 : 0);
    }

    public static void updateAcceptableAds() {
        nativeSetSetting("acceptable_ads", AppServices.createLocationHelper().isAcceptableAdsEnabled() ? 1 : 0);
    }

    private static native void nativeInit();

    private static native void nativeSetForeground(boolean foreground);

    private static native void nativeDispatchPending();

    private static native void nativeFlush();

    private static native void nativeReset();

    private static native void nativeSetUserAgent(String userAgent);

    private static native void nativeSetReferrer(String referrer);

    private static native void nativeSetSearchEngine(String name, String url);

    private static native void nativeStartNetworkTest();

    /**
     * The one channel for every numeric setting: a string key and an int value.
     */
    private static native void nativeSetSetting(String key, int value);

    /**
     * The main-thread handler that runs the engine's pending work whenever it dispatches.
     */
    public static final class DispatchHandler extends AsyncHandler {
        DispatchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void onDispatch() {
            // Pending work is dispatched on the looper the handler was built with.
            Platform.dispatchPending();
        }
    }

    /**
     * Stores the data under the name it is given.
     */
    static final class KeyedDataSink implements BookmarkDataListener {
        @Override
        public final void onBookmarkData(BookmarkFile f, String name, byte[] data) {
            DeviceIdProvider.store(f, name, data);
        }
    }

    /**
     * Behaves exactly like KeyedDataSink.
     */
    static final class SecondKeyedDataSink implements BookmarkDataListener {
        @Override
        public final void onBookmarkData(BookmarkFile f, String name, byte[] data) {
            DeviceIdProvider.store(f, name, data);
        }
    }

    static final class LegacyWandDataSink implements BookmarkDataListener {
        @Override
        public final void onBookmarkData(BookmarkFile f, String name, byte[] data) {
            // The name is ignored and the data is always stored under a fixed key.
            DeviceIdProvider.store(f, "legacy_wand", data);
        }
    }
}
