/*
 * The typed form: one method, called with a value of type T.
 */
package unnamed;

/**
 * Receives a value.
 */
public interface ValueListener<T> {
    void accept(T value);
}
