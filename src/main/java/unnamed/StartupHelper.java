/*
 * A single static entry point that initialises the app environment with the application context
 * from ServiceLocator.
 */
package unnamed;

/**
 * Brings up the app's environment once the core has started.
 */
public final class StartupHelper {
    private StartupHelper() {
    }

    public static void run() {
        AppStartup.initEnvironment(ServiceLocator.getAppContext());
    }
}
