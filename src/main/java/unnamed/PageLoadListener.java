/*
 * Package-private callback with no arguments.
 */
package unnamed;

/**
 * Told when a web view has loaded its page.
 */
interface PageLoadListener {
    void onPageLoaded();
}
