/*
 * A lazily created singleton: the synchronized getter reads the theme only once, and isInitialized
 * checks without creating the instance.
 */
package unnamed;

/**
 * The interface settings views read while drawing: the current theme, taken from the settings
 * when first asked for.
 */
public final class UiSettings {
    private static UiSettings instance;
    public Theme current;

    private UiSettings() {
    }

    public static synchronized UiSettings getInstance() {
        if (instance == null) {
            instance = new UiSettings();
            // Later theme changes must be written to current, since the settings are not read
            // again.
            instance.current = AppServices.createLocationHelper().getTheme();
        }
        return instance;
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }
}
