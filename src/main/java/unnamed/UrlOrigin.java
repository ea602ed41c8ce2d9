/*
 * Three constants telling where a URL came from, DEFAULT first.
 */
package unnamed;

public enum UrlOrigin {
    DEFAULT,
    SUGGESTION,
    SEARCH
}
