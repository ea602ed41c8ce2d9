package unnamed;

/**
 * The synced data types, started once the platform is up. Sync needs the sign-in service, which
 * this build has not got (see {@link SyncFeature}), so it starts only where a setting makes sync
 * available.
 */
final class SyncRegistry {
    private static final SyncRegistry INSTANCE = new SyncRegistry();
    boolean started;

    static SyncRegistry getInstance() {
        return INSTANCE;
    }

    void start() {
        started = SyncFeature.isAvailable();
    }
}
