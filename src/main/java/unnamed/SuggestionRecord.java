package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SuggestionRecord {
    private final Map<Integer, Object> values = new HashMap<>();
    private SuggestionType type;
    private String query;
    private int category;
    private int source;

    /**
     * Stores the value under its field number; a later value replaces an earlier one.
     */
    public void set(int field, Object value) {
        values.put(field, value);
    }

    public void setType(SuggestionType type) {
        this.type = type;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
