/*
 * Holds the activity for reader mode dialogs. init() must run first: a setActivity call made
 * before it stores null, and that call is not repeated later.
 */
package unnamed;

/**
 * Offers reader mode for pages; it needs the activity to show its dialogs.
 */
final class ReaderModeManager {
    private static boolean initialized;
    static BrowserActivity activity;

    private ReaderModeManager() {
    }

    static void init() {
        initialized = true;
    }

    static void setActivity(BrowserActivity browserActivity) {
        activity = initialized ? browserActivity : null;
    }
}
