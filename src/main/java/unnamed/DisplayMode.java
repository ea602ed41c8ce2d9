/*
 * ORIGINAL selects the page as sent; ON selects the alternative the server offers.
 */
package unnamed;

/**
 * Which version of a page is shown: the original, or the other one the server offers (a
 * lighter or reader version).
 */
public enum DisplayMode {
    ORIGINAL,
    ON
}
