package unnamed;

/**
 * The browser's page helpers, which the platform step of start-up prepares; they keep no state,
 * so there is nothing to prepare ahead.
 */
final class BrowserUtils {
    private BrowserUtils() {
    }

    static void init() {
    }
}
