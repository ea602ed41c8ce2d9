/*
 * Ordered JSON object node whose toString writes the members in insertion order as compact JSON.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object; its members keep the order they were put in.
 */
public final class JsonObject extends JsonValue {
    public final LinkedHashMap<String, JsonValue> members = new LinkedHashMap<>();

    public JsonValue get(String name) {
        // Null means either that there is no such member or that the member holds JSON null;
        // members.containsKey tells the two apart.
        return members.get(name);
    }

    public void put(String name, JsonValue value) {
        // Putting an existing name replaces its value but keeps its original position.
        members.put(name, value);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, JsonValue> entry : members.entrySet()) {
            if (out.length() > 1) {
                out.append(',');
            }
            quote(entry.getKey(), out);
            out.append(':').append(entry.getValue() == null ? "null" : entry.getValue().toString());
        }
        return out.append('}').toString();
    }
}
