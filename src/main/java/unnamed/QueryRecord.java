/*
 * Mutable stats record of one query. It has named fields for the start flag, text, origin and
 * result, plus a map of extra values keyed by field number.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class QueryRecord {
    private final Map<Integer, Object> values = new HashMap<>();
    private boolean start;
    private String query;
    private String origin;
    private int result;

    /**
     * Stores the value under its field number; a later value replaces an earlier one.
     */
    public void set(int field, Object value) {
        // The field number is boxed as the map key; a null value is stored rather than removed.
        values.put(field, value);
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
