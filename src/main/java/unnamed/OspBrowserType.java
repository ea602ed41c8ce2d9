/*
 * Four cases: both schemes, only HTTP, only HTTPS, or neither.
 */
package unnamed;

/**
 * For which schemes this app is the default browser.
 */
public enum OspBrowserType {
    BOTH, HTTP, HTTPS, NONE
}
