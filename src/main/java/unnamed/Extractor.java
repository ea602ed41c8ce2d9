/*
 * Lets an extractor serve as a Mapper, since map only calls extract.
 */
package unnamed;

/**
 * Takes one value out of an object.
 */
public interface Extractor extends Mapper<Object, Object> {
    Object extract(Object obj);

    @Override
    default Object map(Object item) {
        return extract(item);
    }
}
