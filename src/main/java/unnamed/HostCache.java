/*
 * Caps a string-keyed map at 64 entries by evicting in least-recently-used order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bounded map of hosts; the oldest entry makes room for a new one.
 */
final class HostCache<V> {
    private static final int MAX_ENTRIES = 64;

    /**
     * The true flag orders entries by access, so a get also refreshes an entry; with 64 entries,
     * putting a 65th removes whichever one was read or written longest ago.
     */
    final Map<String, V> entries = new LinkedHashMap<String, V>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, V> eldest) {
            return size() > MAX_ENTRIES;
        }
    };
}
