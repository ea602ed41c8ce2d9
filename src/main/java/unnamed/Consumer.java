/*
 * Declares a single-method callback, so a lambda can implement it, as ConfigSourceFactory does for
 * a response.
 */
package unnamed;

/**
 * Receives one value, typically the result of an asynchronous operation.
 */
public interface Consumer<T> {
    void accept(T value);
}
