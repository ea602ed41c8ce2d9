/*
 * Holds numbered state values of any type in a map, next to a news mode, a day counter and an int
 * state that are set independently of the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Numbered state slots of any type, plus the news mode and the day counter.
 */
public final class StateValues {
    /**
     * A slot keeps the last value set; slots never set are absent rather than zero.
     */
    private final Map<Integer, Object> values = new HashMap<>();
    private NewsMode newsMode;
    private DayCounter dayCounter;
    private int state;

    public void set(int slot, Object value) {
        values.put(slot, value);
    }

    /**
     * Returns a numeric slot as a long, 0 when it was never set.
     */
    public long get(int slot) {
        Object value = values.get(slot);
        // Any Number is widened or truncated to long, so an Integer 5 gives 5 and a Double 2.7
        // gives 2; a value that is not a Number, such as a String, also gives 0.
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public void setNewsMode(NewsMode newsMode) {
        this.newsMode = newsMode;
    }

    public void setDayCounter(DayCounter dayCounter) {
        this.dayCounter = dayCounter;
    }

    public void setState(int state) {
        this.state = state;
    }
}
