/*
 * Keeps string-keyed counters in one map. The getter hands out that live map, and reset empties it
 * in place.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ContentStats {
    private final Map<String, ContentCounter> countersByKey = new HashMap<>();

    /**
     * Counters keyed by content source.
     */
    public Map<String, ContentCounter> getCountersByKey() {
        return countersByKey;
    }

    public void reset() {
        countersByKey.clear();
    }
}
