package unnamed;

/**
 * Ties the browser to the engine's platform once it is up: app events and changed settings reach
 * the platform through {@link PlatformEventHandler}.
 */
final class BrowserUtils {
    private BrowserUtils() {
    }

    static void init() {
        EventBus.register(new PlatformEventHandler((byte) 0));
    }
}
