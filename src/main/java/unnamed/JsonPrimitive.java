/*
 * Leaf node storing either a Number or a String; the accessors convert between them on demand.
 */
package unnamed;

/**
 * A JSON number or string.
 */
public final class JsonPrimitive extends JsonValue {
    private final Object value;

    public JsonPrimitive(Number value) {
        this.value = value;
    }

    public JsonPrimitive(String value) {
        this.value = value;
    }

    @Override
    public long asLong() {
        // A string value is parsed, so "42" gives 42, while "true" throws NumberFormatException.
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong((String) value);
    }

    @Override
    public double asDouble() {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
    }

    @Override
    public String asString() {
        return value.toString();
    }

    @Override
    public String toString() {
        // Numbers print bare and strings print quoted, so the parser's "true" comes back out as
        // the string "true", not a boolean.
        if (value instanceof Number) {
            return value.toString();
        }
        StringBuilder out = new StringBuilder();
        quote((String) value, out);
        return out.toString();
    }
}
