/*
 * start records the elapsed-realtime clock, which keeps counting during deep sleep, and then marks
 * the tracer. startTime is written nowhere else.
 */
package unnamed;

import android.os.SystemClock;

/**
 * When the native part of the start-up began, on the elapsed-realtime clock.
 */
public final class StartupMetrics {
    private static long startTime;

    private StartupMetrics() {
    }

    public static void start() {
        startTime = SystemClock.elapsedRealtime();
        Tracer.mark("native start");
    }
}
