/*
 * Keeps named start times from the uptime clock in a map and reports the milliseconds elapsed
 * since each one. Uptime stops during deep sleep, so the reported times leave sleep out.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Named marks on the uptime clock, used to time the phases of startup ("startup#ui" and so on).
 */
public class PushHandler {
    private final Map<String, Long> marks = new HashMap<>();

    public boolean hasMark(String name) {
        return marks.containsKey(name);
    }

    /**
     * Starts timing from now; an existing mark of the same name is replaced.
     */
    public void mark(String name) {
        marks.put(name, SystemClock.uptimeMillis());
    }

    /**
     * Same as mark; it pairs with stop.
     */
    public void start(String name) {
        mark(name);
    }

    /**
     * Time since the mark was set, or -1 if it is not set.
     */
    public long elapsed(String name) {
        Long mark = marks.get(name);
        // Example: a mark set at uptime 1000 and read at 1500 gives 500.
        return mark != null ? SystemClock.uptimeMillis() - mark : -1;
    }

    /**
     * Removes the mark and returns the time since it was set, or -1 if it was not set.
     */
    public long stop(String name) {
        // The time is read before the mark is removed, so a second stop on the same name gives -1.
        long elapsed = elapsed(name);
        marks.remove(name);
        return elapsed;
    }
}
