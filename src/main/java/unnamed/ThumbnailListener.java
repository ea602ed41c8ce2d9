package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Told when thumbnails have been loaded. The Facebook thumbnail downloader also reports here the
 * thumbnail file of each notification; an empty path means none is available.
 */
public interface ThumbnailListener {
    /** The latest thumbnail path reported for each notification. */
    Map<String, String> RESULTS = new ConcurrentHashMap<>();

    void onThumbnailsLoaded();

    static void onResult(String notification, String path) {
        RESULTS.put(notification, path);
    }
}
