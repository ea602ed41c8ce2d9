/*
 * matches makes the decision; accepts delegates to it unless overridden.
 */
package unnamed;

/**
 * Tells whether an item is wanted.
 */
public interface Filter<T> {
    boolean matches(T item);

    default boolean accepts(T item) {
        return matches(item);
    }
}
