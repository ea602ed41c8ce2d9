/*
 * Strategy that pulls one int bound out of a size config.
 */
package unnamed;

/**
 * Reads one height bound from a size config.
 */
interface HeightReader {
    int read(SizeConfig settings);
}
