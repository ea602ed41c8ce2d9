/*
 * Starts one shared native init task and provides static bridges to the native engine. They cover
 * engine setup, setting lookups, a persistent random data id, and two RetainInClass helpers that
 * return the cache path and forward stats events.
 */
package com.opera.android.browser.obml;

import android.content.SharedPreferences;

import java.security.SecureRandom;

import unnamed.NativeInitTask;
import unnamed.NativeStats;
import unnamed.NetworkUtils;
import unnamed.PrefFiles;
import unnamed.RetainInClass;
import unnamed.ServiceLocator;

public final class Reksio {
	public static NativeInitTask instance;

	/**
	 * Synchronized with a null check, so concurrent or repeated calls create and start the task
	 * only once.
	 */
	public static synchronized void init() {
		if (instance == null) {
			instance = new NativeInitTask((byte) 0);
			instance.start();
		}
	}

	public static class Native {
		private Native() {}

		private static native void nativeInit(String formatName, int dpiX, int dpiY, int width, int height, boolean touchScreenUi, int animationsEnabledFlags, String dllPath, String clientBranch, String version, String clientMarketingName, String msgTmpl);

		public static void initEngine(String formatName, int dpiX, int dpiY, int width, int height, boolean touchScreenUi, int animationsEnabledFlags, String dllPath, String clientBranch, String version, String clientMarketingName, String msgTmpl) {
			nativeInit(formatName, dpiX, dpiY, width, height, touchScreenUi, animationsEnabledFlags, dllPath, clientBranch, version, clientMarketingName, msgTmpl);
		}

		private static native String getSettingValue(String appName, String settingName);

		private static native int getSettingValueInt(String appName, String settingName, int defaultValue);

		public static String getOrCreateDataId() {
			// An override id takes precedence and is never written to preferences.
			String dataId = NetworkUtils.getOverrideDataId();
			if (dataId == null) {
				SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.OBML_PLATFORM);
				String dataKey = "reksio_data";
				// After the first launch stores an id, every later call returns the same stored
				// value.
				if (prefs.contains(dataKey)) {
					dataId = prefs.getString(dataKey, "");
				} else {
					// The value is a 64-bit SecureRandom number written in unsigned hex without
					// leading zeros. A negative long therefore gives 16 characters and small
					// values give fewer.
					dataId = Long.toHexString(new SecureRandom().nextLong());
					prefs.edit().putString(dataKey, dataId).apply();
				}
			}
			return dataId;
		}

		public static String getSetting(String appName, String settingName) {
			return getSettingValue(appName, settingName);
		}

		public static int getSettingInt(String appName, String settingName) {
			// Passes 0 as the default value for the native lookup.
			return getSettingValueInt(appName, settingName, 0);
		}

		@RetainInClass
		private static String getCacheDirPath() {
			return ServiceLocator.getAppContext().getCacheDir().getAbsolutePath();
		}

		/**
		 * Hands the three strings to NativeStats unchanged.
		 */
		@RetainInClass
		private static void reportEvent(String category, String action, String name) {
			NativeStats.dispatchEvent(category, action, name);
		}
	}
}
