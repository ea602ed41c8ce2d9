/*
 * A stateless singleton: every getLevel call asks the native sync manager afresh, so no value is
 * cached here.
 */
package unnamed;

import com.opera.android.sync.NativeSyncManager;

/**
 * The state of the user's sync, as the native sync manager reports it.
 */
final class SyncState {
    private static final SyncState INSTANCE = new SyncState();

    private SyncState() {
    }

    static SyncState get() {
        return INSTANCE;
    }

    /** The sync status code of the native sync manager. */
    final int getLevel() {
        // The native status code is returned unchanged.
        return NativeSyncManager.getStatus();
    }
}
