/*
 * enabled and script are static, so every injector shares them; only view belongs to a single
 * instance.
 */
package unnamed;

/**
 * Runs the app's page script in each finished web page that is not an internal one. The script
 * is read from the raw resources the first time it is needed.
 */
public final class ScriptInjector {
    static boolean enabled = true;
    static String script;
    final WebviewBrowserView view;

    ScriptInjector(WebviewBrowserView view) {
        this.view = view;
    }
}
