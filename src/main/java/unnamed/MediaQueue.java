/*
 * A process-wide queue whose play order lives in a list, while two maps keyed by the same id hold
 * each entry's metadata and request.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The audio queue that the player service plays: item ids in order, with the metadata and the
 * request of each.
 */
public final class MediaQueue {
    private static MediaQueue instance;
    public final List<String> items = new ArrayList<>();
    public final Map<String, MediaMetadataCompat> metadata = new HashMap<>();
    public final Map<String, PlaylistRequest> requests = new HashMap<>();

    private MediaQueue() {
    }

    /**
     * Synchronized, so concurrent first calls still share one instance.
     */
    public static synchronized MediaQueue getInstance() {
        if (instance == null) {
            instance = new MediaQueue();
        }
        return instance;
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    public final void add(String id, MediaMetadataCompat data, PlaylistRequest request) {
        // A reused id appears twice in the order, but its metadata and request are replaced, so
        // both entries share the latest values; newId gives fresh random ids.
        items.add(id);
        metadata.put(id, data);
        requests.put(id, request);
    }
}
