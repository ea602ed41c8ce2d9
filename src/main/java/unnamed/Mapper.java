/*
 * A single-method function from one value type to another.
 */
package unnamed;

/**
 * Maps one value to another.
 */
public interface Mapper<A, B> {
    B map(A item);
}
