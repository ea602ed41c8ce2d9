package unnamed;

/**
 * Turns an item into another.
 */
public interface Transformer<A, B> extends Mapper<A, B> {
}
