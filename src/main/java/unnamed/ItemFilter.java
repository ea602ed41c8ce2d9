/*
 * Predicate deciding for each item whether it stays in a filtered result.
 */
package unnamed;

/**
 * Tells whether an item is to be kept.
 */
public interface ItemFilter<T> {
    boolean accept(T item);
}
