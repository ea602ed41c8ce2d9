/*
 * The message is parsed only after the readiness check, so a message that arrives before native
 * sync is ready is dropped, not queued or retried.
 */
package unnamed;

import android.content.Context;

import com.opera.android.sync.NativeSyncManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a sync invalidation pushed to the device on to native sync, once it is ready: the
 * message names the collection, the item's id, its server version and its URL, as
 * NativeSyncManager.invalidate takes them. A message that can't be read has every collection
 * fetched again.
 */
public final class SyncInvalidationHandler {
    private SyncInvalidationHandler() {
    }

    public static void handle(Context context, String invalidation) {
        if (NativeSyncManager.isReady()) {
            try {
                JSONObject message = new JSONObject(invalidation);
                // collection, id and serverVersion are required: if one is missing or has the
                // wrong type, the lookup throws and a full refetch follows. url is optional and
                // becomes null when absent.
                NativeSyncManager.invalidate(message.getInt("collection"), message.getString("id"),
                        message.getLong("serverVersion"), message.optString("url", null));
            } catch (JSONException e) {
                NativeSyncManager.invalidateAll();
            }
        }
    }
}
