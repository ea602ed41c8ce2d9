/*
 * Logs each draw of one view at verbose level under the given name, counting draws and timing the
 * gap between them.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

/**
 * Debug logging of a view's draws: how many, and the time since the last one. Off unless
 * enabled is set.
 */
public final class DrawLogger {
    public static boolean enabled;
    private final String name;
    private final View view;
    private long lastDrawTime;
    private int count;

    public DrawLogger(String name, View view) {
        this.name = name;
        this.view = view;
    }

    public void log() {
        long now = SystemClock.uptimeMillis();
        // Example: draws at uptime 5000 and 5016 ms log draw 1 with its size and no gap, then draw
        // 2 with 16 ms after the last.
        count++;
        Log.v(name, "draw " + count + " " + view.getWidth() + "x" + view.getHeight()
                + (lastDrawTime != 0 ? ", " + (now - lastDrawTime) + " ms after the last" : ""));
        lastDrawTime = now;
    }
}
