/*
 * A value supplier whose text form comes from get.
 */
package unnamed;

/**
 * Supplies a value; a checked failure comes wrapped in a RuntimeException.
 */
public interface ThrowingSupplier<T> {
    T get();

    /** The value as text. */
    default String getLabel() {
        // Calls get again on every use, and a null value gives the text "null".
        return String.valueOf(get());
    }
}
