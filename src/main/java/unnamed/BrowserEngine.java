/*
 * Holds one shared engine in a static field, null until assigned.
 */
package unnamed;

/**
 * The engine the browser activity made for its pages; set up once the UI is.
 */
public class BrowserEngine {
    public static BrowserEngine current;
}
