/*
 * A mutable launch record that keeps values in a map keyed by integer field number, next to a
 * source and an origin string; set and setSource write, and getOrigin reads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LaunchRecord {
    /**
     * A HashMap, so null values are stored too and entries keep no order.
     */
    private final Map<Integer, Object> values = new HashMap<>();
    private String source;
    private String origin;

    /**
     * Stores the value under its field number; a later value replaces an earlier one.
     */
    public void set(int field, Object value) {
        values.put(field, value);
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The origin of the launch; null until one has been set.
     */
    public String getOrigin() {
        return origin;
    }
}
