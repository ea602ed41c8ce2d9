/*
 * Mutable failure record built through setters: loose values are kept in a HashMap keyed by
 * integer field number, and one error code is held apart from them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DownloadFailureRecord {
    private final Map<Integer, Object> values = new HashMap<>();
    /**
     * Stays 0 until setErrorCode is called.
     */
    private int errorCode;

    /**
     * Stores the value under its field number; a later value replaces an earlier one.
     */
    public void set(int field, Object value) {
        values.put(field, value);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
