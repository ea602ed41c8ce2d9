/*
 * Static only, and initialize keeps no flag, so every call reaches ServiceLocator again.
 */
package unnamed;

/**
 * Start-up work after the crash state is known: starts listening for connectivity changes.
 */
public final class SecondaryInitializer {
    private SecondaryInitializer() {
    }

    public static void initialize() {
        ServiceLocator.startConnectivityReceiver();
    }
}
