/*
 * Base of the tree: the as* accessors throw by default, and each subclass overrides only those
 * that match its kind, so callers check the kind by calling the accessor. quote is shared by the
 * object and primitive printers.
 */
package unnamed;

/**
 * A node of a JSON tree: an object, an array or a primitive. Asking a node for a kind it is not
 * throws IllegalStateException; toString gives the node as JSON text.
 */
public abstract class JsonValue {
    public JsonObject asObject() {
        if (this instanceof JsonObject) {
            return (JsonObject) this;
        }
        // The message embeds the node's full JSON text, which can be long for a large tree.
        throw new IllegalStateException("Not a JSON object: " + this);
    }

    public JsonArray asArray() {
        if (this instanceof JsonArray) {
            return (JsonArray) this;
        }
        throw new IllegalStateException("Not a JSON array: " + this);
    }

    public long asLong() {
        throw new IllegalStateException("Not a JSON primitive: " + this);
    }

    public double asDouble() {
        throw new IllegalStateException("Not a JSON primitive: " + this);
    }

    public String asString() {
        throw new IllegalStateException("Not a JSON primitive: " + this);
    }

    /** Writes the string as a quoted JSON string. */
    static void quote(String s, StringBuilder out) {
        out.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }
}
