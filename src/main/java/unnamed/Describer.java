/*
 * Generic one-method interface that turns an item into a single debug line.
 */
package unnamed;

/**
 * Describes an item in one line of a debug dump.
 */
public interface Describer<T> {
    String describe(T item);
}
