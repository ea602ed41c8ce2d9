/*
 * Static tab defaults; the private constructor prevents instances.
 */
package unnamed;

/**
 * Defaults of tabs.
 */
final class TabDefaults {
    private TabDefaults() {
    }

    /**
     * Every kind of tab is enabled unless it says otherwise.
     */
    static boolean isEnabledByDefault(Tab tab) {
        // The tab is not read, so even null gives true.
        return true;
    }
}
