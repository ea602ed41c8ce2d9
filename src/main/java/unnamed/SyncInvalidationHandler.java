package unnamed;

import android.content.Context;

import com.opera.android.sync.NativeSyncManager;

/**
 * Acts on a sync invalidation pushed to the device: whatever it names, every collection is
 * fetched again, once native sync is ready.
 */
public final class SyncInvalidationHandler {
    private SyncInvalidationHandler() {
    }

    public static void handle(Context context, String invalidation) {
        if (NativeSyncManager.isReady()) {
            NativeSyncManager.invalidateAll();
        }
    }
}
