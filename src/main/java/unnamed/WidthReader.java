/*
 * Single-method interface that reads one int width bound out of a SizeConfig.
 */
package unnamed;

/**
 * Reads one width bound from a size config.
 */
interface WidthReader {
    int read(SizeConfig settings);
}
