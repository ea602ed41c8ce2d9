package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChannelCounter {
    private final Map<Integer, Long> values = new HashMap<>();
    private final List<Long> durations = new ArrayList<>();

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

    public List<Long> getDurations() {
        return durations;
    }

    public void increment(int slot) {
        set(slot, get(slot) + 1);
    }
}
