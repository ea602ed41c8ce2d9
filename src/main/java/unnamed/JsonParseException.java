/*
 * An unchecked exception, so callers of parse need no throws clause.
 */
package unnamed;

/**
 * Thrown when text is not valid JSON.
 */
public class JsonParseException extends RuntimeException {
    public JsonParseException(String message) {
        super(message);
    }
}
