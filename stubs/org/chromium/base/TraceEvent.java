// Stand-in for Chromium base's TraceEvent: tracing is native, and no native library is loaded here.
package org.chromium.base;

public final class TraceEvent {
    private TraceEvent() {
    }

    /** Registers for the native side's tracing state; there is none here. */
    public static void a() {
    }
}
