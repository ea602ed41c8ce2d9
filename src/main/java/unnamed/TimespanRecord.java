/*
 * A mutable holder of numbered values in a map, plus a type and offsets; nothing here reads them
 * back. The offsets list is kept by reference.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TimespanRecord {
    private final Map<Integer, Object> values = new HashMap<>();
    private String type;
    private List<Integer> offsets;

    /**
     * Stores the value under its field number; a later value replaces an earlier one.
     */
    public void set(int field, Object value) {
        // Field numbers are boxed as map keys. A null value is stored like any other, since
        // HashMap allows it.
        values.put(field, value);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOffsets(List<Integer> offsets) {
        this.offsets = offsets;
    }
}
