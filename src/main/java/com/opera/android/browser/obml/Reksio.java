package com.opera.android.browser.obml;

import unnamed.NativeInitTask;

public final class Reksio {
	public static NativeInitTask instance;

	public static synchronized void init() {
		// Repeated calls start the init task only once.
		if (instance == null) {
			instance = new NativeInitTask((byte) 0);
			instance.start();
		}
	}
}
