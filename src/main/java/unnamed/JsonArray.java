/*
 * Ordered JSON array node; an element may be null, which stands for JSON null, and toString writes
 * compact JSON text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array; its elements keep the order they were added in.
 */
public final class JsonArray extends JsonValue {
    public final List<JsonValue> elements = new ArrayList<>();

    public void add(JsonValue value) {
        elements.add(value);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("[");
        for (JsonValue element : elements) {
            // A length above 1 means an element was already written, since each element adds at
            // least one character; [1, "a"] prints as [1,"a"].
            if (out.length() > 1) {
                out.append(',');
            }
            out.append(element == null ? "null" : element.toString());
        }
        return out.append(']').toString();
    }
}
