/*
 * The singleton holds no state, so each call to start repeats both steps.
 */
package unnamed;

/**
 * The synced data types, started once the platform is up. Cookie sync is always registered, as its
 * pushed config turns it on; the account's sync needs the sign-in service (see
 * {@link SyncFeature}), so it starts only where that is available.
 */
final class SyncRegistry {
    private static final SyncRegistry INSTANCE = new SyncRegistry();

    private SyncRegistry() {
    }

    static SyncRegistry getInstance() {
        return INSTANCE;
    }

    void start() {
        // The returned instance is discarded; the call is made only for the work getInstance does.
        CookiesSyncManager.getInstance();
        if (SyncFeature.isAvailable()) {
            ServiceLocator.initSync();
        }
    }
}
