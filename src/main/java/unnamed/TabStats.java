/*
 * Counts calls to record per slot in a map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts tab opens per slot.
 */
public final class TabStats {
    private final Map<Integer, Integer> counts = new HashMap<>();

    public void record(int slot) {
        Integer count = counts.get(slot);
        // The first record for a slot stores 1; get answers 0 for a slot that was never recorded.
        counts.put(slot, count != null ? count + 1 : 1);
    }

    public int get(int slot) {
        Integer count = counts.get(slot);
        return count != null ? count : 0;
    }
}
