package unnamed;

/**
 * Takes one value out of an object.
 */
public interface Extractor {
    Object extract(Object obj);
}
