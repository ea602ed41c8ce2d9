package unnamed;

/**
 * Facts about the browser for its menus.
 */
public final class BrowserState {
    private BrowserState() {
    }

    public static boolean isLoading(Tab tab) {
        return tab != null && tab.isLoading();
    }

    /**
     * Pages can be saved for offline reading only where the app may write its files.
     */
    public static boolean isOfflineSupported() {
        return ServiceLocator.getAppContext().getFilesDir() != null;
    }
}
