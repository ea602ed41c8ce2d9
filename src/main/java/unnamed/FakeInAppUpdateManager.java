package unnamed;

/**
 * Enables a fake in-app update manager for testing
 */
public final class FakeInAppUpdateManager extends FeatureFlag {

    /**
     * Off by default; when enabled, a fake update manager replaces the real one for UI testing.
     */
    private FakeInAppUpdateManager() {
        super("FakeInAppUpdateManager",
                "In-app updates: fake update manager",
                "Allows testing UI behavior more easily",
                false);
    }

}
