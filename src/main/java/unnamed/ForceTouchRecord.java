/*
 * Keeps a force-touch record's action, source and target in fields, and any other value under its
 * field number.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ForceTouchRecord {
    /**
     * A HashMap with Integer keys, so field numbers are autoboxed; it is not synchronized.
     */
    private final Map<Integer, Object> values = new HashMap<>();
    private String action;
    private String source;
    private String target;

    /**
     * Stores the value under its field number; a later value replaces an earlier one.
     */
    public void set(int field, Object value) {
        values.put(field, value);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
