/*
 * Callback applied to each element of a collection in turn.
 */
package unnamed;

/**
 * Takes the items of a collection one at a time.
 */
public interface ItemConsumer<T> {
    void accept(T item);
}
