/*
 * Sparse long counters keyed by an int slot.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class WebViewStats {
    private final Map<Integer, Long> values = new HashMap<>();

    /**
     * Returns the value in the slot, 0 when it was never set.
     */
    public long get(int slot) {
        Long value = values.get(slot);
        return value != null ? value : 0L;
    }

    public void set(int slot, long value) {
        values.put(slot, value);
    }

    /**
     * Reads, then writes: an unset slot becomes 1, and a slot holding 4 becomes 5.
     */
    public void increment(int slot) {
        set(slot, get(slot) + 1);
    }
}
