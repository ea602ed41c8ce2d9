package unnamed;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

/**
 * Named timers for startup phases, read in uptime milliseconds.
 */
public final class StartupTimer {
    private final Map<String, Long> starts = new HashMap<>();

    public void start(String name) {
        starts.put(name, SystemClock.uptimeMillis());
    }

    /**
     * Time since the named timer started, or -1 if it never did.
     */
    public long elapsed(String name) {
        Long start = starts.get(name);
        return start != null ? SystemClock.uptimeMillis() - start : -1;
    }

    /**
     * Stops the named timer and returns its time; -1 if it was not running.
     */
    public long stop(String name) {
        long elapsed = elapsed(name);
        starts.remove(name);
        return elapsed;
    }
}
