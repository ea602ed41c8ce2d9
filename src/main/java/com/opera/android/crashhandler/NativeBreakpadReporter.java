/*
 * Stores the configuration string passed to init in a package-visible static field; each call
 * replaces the last value.
 */
package com.opera.android.crashhandler;

/**
 * Hands the crash reporting setup to the native crash reporter.
 */
public final class NativeBreakpadReporter {
    static String config;

    private NativeBreakpadReporter() {
    }

    public static void init(String config) {
        NativeBreakpadReporter.config = config;
    }
}
