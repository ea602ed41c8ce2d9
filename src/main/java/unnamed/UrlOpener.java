/*
 * Single method taking a URL string; how it loads is up to the implementation.
 */
package unnamed;

/**
 * Opens a URL in the browser.
 */
public interface UrlOpener {
    void loadUrl(String url);
}
