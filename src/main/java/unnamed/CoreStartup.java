/*
 * An eager singleton whose constructor runs core initialization once, when the class is first
 * initialized.
 */
package unnamed;

/**
 * Starts the core of the app, once per process, when first used.
 */
public final class CoreStartup {
    public static final CoreStartup INSTANCE = new CoreStartup();

    private CoreStartup() {
        AppStartup.initCore();
    }
}
