/*
 * An unchecked error that carries a load failure's message and its cause.
 */
package unnamed;

/**
 * The error reported for a failed native library load.
 */
final class LoaderError extends Error {
    LoaderError(String message, Throwable cause) {
        super(message, cause);
    }
}
