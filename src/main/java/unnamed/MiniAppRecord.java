/*
 * A mutable mini app record with named string fields set through setters, plus further values kept
 * by integer field number in a map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MiniAppRecord {
    /**
     * Keyed by field number, so each number holds at most one value; a null value is stored as
     * given, since HashMap allows it.
     */
    private final Map<Integer, Object> values = new HashMap<>();
    private String appId;
    private String action;
    private String category;
    private String source;
    private String result;

    /**
     * Stores the value under its field number; a later value replaces an earlier one.
     */
    public void set(int field, Object value) {
        values.put(field, value);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
