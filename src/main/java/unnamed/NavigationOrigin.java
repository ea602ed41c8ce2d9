/*
 * Three origins of a navigation: address bar, page and external.
 */
package unnamed;

public enum NavigationOrigin {
    ADDRESS_BAR, PAGE, EXTERNAL
}
