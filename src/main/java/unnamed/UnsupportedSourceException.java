/*
 * Extends IllegalArgumentException, so callers catching that type also catch this one.
 */
package unnamed;

/**
 * Thrown for an ad source that is known but refused.
 */
public final class UnsupportedSourceException extends IllegalArgumentException {
    public UnsupportedSourceException(String source) {
        super("unsupported ad provider sdk source: " + source);
    }
}
